/*
 * Creates an ObservableSettingsState with no arguments, returning a new instance on every
 * invocation and reading neither scope nor parameters.
 */
package app.di2

import app.repository.impl.ObservableSettingsState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ObservableSettingsStateDefinition : (Scope, ParametersHolder) -> ObservableSettingsState {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ObservableSettingsState {
        return ObservableSettingsState()
    }
}
