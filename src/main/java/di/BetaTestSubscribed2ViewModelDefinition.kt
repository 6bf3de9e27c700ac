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

object BetaTestSubscribed2ViewModelDefinition : (ca0.a_2, z90.a_2) -> BetaTestSubscribed2ViewModel {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): BetaTestSubscribed2ViewModel {
        // Index 0 must hold a non-null Boolean; anything else fails this cast.
        val booleanValue = params.a(0, Boolean::class) as Boolean
        // The Boolean goes first. BetaTestStorage, BetaTestRepositoryImpl and NetworkErrorMapper2
        // are cast to OfflineModeStore, BetaTestRepository and ErrorMessageMapper.
        return BetaTestSubscribed2ViewModel(
            booleanValue,
            scope.b(null, UserRepositoryImpl::class, null) as UserSession,
            scope.b(null, BetaTestStorage::class, null) as OfflineModeStore,
            scope.b(null, BetaTestRepositoryImpl::class, null) as BetaTestRepository,
            scope.b(null, LoadingStateHolder::class, null) as LoadingStateHolder,
            scope.b(null, NetworkErrorMapper2::class, null) as ErrorMessageMapper,
            scope.b(null, AppSettingsStore::class, null) as AppSettings
        )
    }
}
