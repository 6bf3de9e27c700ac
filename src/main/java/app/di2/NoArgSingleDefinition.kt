/*
 * Builds a new LoadingStateHolder on every call, ignoring both scope and parameters; any sharing
 * depends on how it is registered.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.actions.LoadingStateHolder

internal object NoArgSingleDefinition : Function2<Scope, ParametersHolder, LoadingStateHolder> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LoadingStateHolder {
        return LoadingStateHolder()
    }
}
