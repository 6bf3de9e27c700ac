package app.di2

import app.config.AppSettingsStore
import app.repository.impl.DorriVanRepositoryImpl
import app.repository.impl.UpdateRepositoryImpl
import app.storage.UpdateSeenStorage
import org.koin.core.scope.Scope
import com.welteza.app.other.ApkDownloadController
import lorbetia.LorbetiaViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * Builds LorbetiaViewModel. The caller must pass a String at index 0 and a Boolean at index 1, in
 * that order.
 */
object ApkDownloadViewModelFactory : (Scope, ParametersHolder) -> LorbetiaViewModel {
    override fun invoke(scope: Scope, defParams: ParametersHolder): LorbetiaViewModel {
        val text = defParams.elementAt<String>(0, String::class)
        // The flag is held boxed among the parameters, so the boxed java.lang.Boolean class is
        // given rather than a primitive one.
        val flag = defParams.elementAt<Boolean>(1, java.lang.Boolean::class)
        val updateSeenStorage = scope.b<UpdateSeenStorage>(null, UpdateSeenStorage::class, null)
        val updateRepository = scope.b<UpdateRepositoryImpl>(null, UpdateRepositoryImpl::class, null)
        val dorriVanRepository = scope.b<DorriVanRepositoryImpl>(null, DorriVanRepositoryImpl::class, null)
        val appSettingsStore = scope.b<AppSettingsStore>(null, AppSettingsStore::class, null)
        val controller = scope.b<ApkDownloadController>(null, ApkDownloadController::class, null)
        // The update repository is fetched second but passed last. The arguments must follow the
        // constructor order, not the fetch order above.
        return LorbetiaViewModel(
            text,
            flag,
            updateSeenStorage,
            dorriVanRepository,
            appSettingsStore,
            controller,
            updateRepository
        )
    }
}
