/*
 * Creates an ApkDownloadController from scope-resolved logger, preferences, update repository and
 * settings, plus the Android context. The call-time parameters are ignored.
 */
package app.di2

import android.content.SharedPreferences
import app.config.AppSettingsStore
import app.impl.LoggerImpl
import app.repository.impl.UpdateRepositoryImpl
import com.welteza.app.other.ApkDownloadController
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApkDownloadControllerFactory : Function2<Scope, ParametersHolder, ApkDownloadController> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApkDownloadController {
        // scope.androidContext() only works if Koin was started with an Android context
        // registered; otherwise the lookup throws.
        return ApkDownloadController(
            scope.get<LoggerImpl>(),
            scope.androidContext(),
            scope.get<SharedPreferences>(),
            scope.get<UpdateRepositoryImpl>(),
            scope.get<AppSettingsStore>()
        )
    }
}
