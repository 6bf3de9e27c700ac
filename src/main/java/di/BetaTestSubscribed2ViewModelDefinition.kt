/*
 * Creates BetaTestSubscribed2ViewModel from one Boolean supplied by the caller and six
 * dependencies taken from the Koin scope. Each dependency is looked up by its registered class and
 * cast to the type the constructor expects.
 */
package di

import app.betatest.subscribed2.BetaTestSubscribed2ViewModel
import app.config.AppSettings
import app.config.AppSettingsStore
import app.contracts.OfflineModeStore
import app.actions.LoadingStateHolder
import app.domain.auth.BetaTestRepository
import app.domain.auth.UserSession
import app.error2.NetworkErrorMapper2
import app.error.ErrorMessageMapper
import app.repository.impl.BetaTestRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.BetaTestStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BetaTestSubscribed2ViewModelDefinition : (Scope, ParametersHolder) -> BetaTestSubscribed2ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BetaTestSubscribed2ViewModel {
        // The caller must pass a Boolean as the first parameter, as in parametersOf(true). Any
        // other type at index 0 makes this cast throw ClassCastException.
        val booleanValue = params.elementAt(0, Boolean::class) as Boolean
        // The caller's Boolean comes first, ahead of every dependency resolved from the scope,
        // matching the constructor's parameter order.
        return BetaTestSubscribed2ViewModel(
            booleanValue,
            scope.get<Any>(UserRepositoryImpl::class, null, null) as UserSession,
            scope.get<Any>(BetaTestStorage::class, null, null) as OfflineModeStore,
            scope.get<Any>(BetaTestRepositoryImpl::class, null, null) as BetaTestRepository,
            scope.get<Any>(LoadingStateHolder::class, null, null) as LoadingStateHolder,
            scope.get<Any>(NetworkErrorMapper2::class, null, null) as ErrorMessageMapper,
            scope.get<Any>(AppSettingsStore::class, null, null) as AppSettings
        )
    }
}
