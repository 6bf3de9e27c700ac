/*
 * Creates a new email items source, with no dependencies, on each call.
 */
package app.di2

import app.email.EmailItemsSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val EMAIL_ITEMS_SOURCE_FACTORY: Scope.(ParametersHolder) -> Any = {
    EmailItemsSourceImpl()
}
