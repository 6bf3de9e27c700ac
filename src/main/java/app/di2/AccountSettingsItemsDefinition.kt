/*
 * Koin definition lambda that builds AccountSettingsItems, reading nothing from the scope or the
 * parameters.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.AccountSettingsItems

val AccountSettingsItemsDefinition = { it: Scope, it2: ParametersHolder -> AccountSettingsItems() }
