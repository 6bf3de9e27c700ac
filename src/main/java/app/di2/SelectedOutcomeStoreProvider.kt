/*
 * Creates a new SelectedOutcomeStore with no constructor arguments and ignores both the scope and
 * the call parameters.
 */
package app.di2

import app.impl.SelectedOutcomeStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectedOutcomeStoreProvider : Function2<Scope, ParametersHolder, SelectedOutcomeStore>  {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectedOutcomeStore {
        return SelectedOutcomeStore()
    }
}
