/*
 * Builds an UpdateViewModel from five dependencies looked up in the passed Koin scope. The object
 * fits Koin's definition function type (scope plus parameters in, instance out), so a module can
 * register it in place of a lambda.
 */
package app.di2

import app.config.AppSettingsStore
import app.repository.impl.JsCheckRepositoryImpl
import com.welteza.app.other.ApkDownloadController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import update.UpdateItemsProvider
import updateFlow.UpdateViewModel

internal object ApkDownloadViewModelDefinition : Function2<Scope, ParametersHolder, UpdateViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateViewModel {
        // Only updateRepository relies on type inference; the other four ask for a concrete class,
        // so those exact bindings must be registered.
        return UpdateViewModel(
            updateRepository = scope.get(),
            jsCheckerRepository = scope.get<JsCheckRepositoryImpl>(),
            updateContentMapper = scope.get<UpdateItemsProvider>(),
            remoteSettingsGetter = scope.get<AppSettingsStore>(),
            apkDownloadController = scope.get<ApkDownloadController>(),
        )
    }
}
