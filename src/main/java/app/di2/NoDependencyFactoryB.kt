/*
 * Koin definition that returns a new DefaultBetSettingsProvider on every call; it needs nothing
 * from the scope and reads no injection parameters.
 */
package app.di2

import app.bet.settings.DefaultBetSettingsProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object NoDependencyFactoryB : Lambda<DefaultBetSettingsProvider>(2),
    Function2<Scope, ParametersHolder, DefaultBetSettingsProvider> {
    override fun invoke(scope: Scope, p1: ParametersHolder): DefaultBetSettingsProvider {
        return DefaultBetSettingsProvider()
    }
}
