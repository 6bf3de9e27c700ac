/*
 * Builds an AppUpdateViewModel from two caller parameters and five dependencies taken from the
 * scope. invoke reads the parameters by position, looks up each dependency by its concrete class
 * with no qualifier, and passes them all to the constructor.
 */
package app.di2

import app.config.AppSettingsStore
import app.repository.impl.JsCheckRepositoryImpl
import app.repository.impl.UpdateRepositoryImpl
import app.storage.UpdateSeenStorage
import org.koin.core.scope.Scope
import com.welteza.app.other.ApkDownloadController
import lorbetia.AppUpdateViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * Builds AppUpdateViewModel. The caller must pass a String at index 0 and a Boolean at index 1, in
 * that order.
 */
object ApkDownloadViewModelFactory : (Scope, ParametersHolder) -> AppUpdateViewModel {
    override fun invoke(scope: Scope, defParams: ParametersHolder): AppUpdateViewModel {
        val text = defParams.elementAt<String>(0, String::class)
        // The boxed java.lang.Boolean class is passed because a Boolean held among the parameters
        // is stored boxed, while Boolean::class maps to the primitive type.
        val flag = defParams.elementAt<Boolean>(1, java.lang.Boolean::class)
        val updateSeenStorage = scope.get<UpdateSeenStorage>(UpdateSeenStorage::class, null, null)
        val updateRepository = scope.get<UpdateRepositoryImpl>(UpdateRepositoryImpl::class, null, null)
        val jsCheckRepository = scope.get<JsCheckRepositoryImpl>(JsCheckRepositoryImpl::class, null, null)
        val appSettingsStore = scope.get<AppSettingsStore>(AppSettingsStore::class, null, null)
        val controller = scope.get<ApkDownloadController>(ApkDownloadController::class, null, null)
        return AppUpdateViewModel(
            text,
            flag,
            updateSeenStorage,
            jsCheckRepository,
            appSettingsStore,
            controller,
            updateRepository
        )
    }
}
