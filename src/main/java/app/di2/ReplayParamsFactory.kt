/*
 * Builds a VideoStakesRepositoryImpl from two caller parameters and four scope-resolved
 * dependencies.
 */
package app.di2

import app.actions.AcCheckParamsProvider
import app.config.AppSettingsStore
import app.repository.impl.UserRepositoryImpl
import app.repository.impl.VideoStakesRepositoryImpl
import app.user.network.ApiScopeProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ReplayParamsFactory : Function2<Scope, ParametersHolder, VideoStakesRepositoryImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VideoStakesRepositoryImpl {
        // Parameters arrive as Long then Boolean, but the constructor takes Boolean then Long, so
        // the next line swaps them. Callers must keep this position order.
        val (longValue: Long, booleanValue: Boolean) = parametersHolder
        return VideoStakesRepositoryImpl(booleanValue, longValue, scope.get<ApiScopeProvider>(), scope.get<UserRepositoryImpl>(), scope.get<AppSettingsStore>(), scope.get<AcCheckParamsProvider>())
    }
}
