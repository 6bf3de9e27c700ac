/*
 * Creates PromoCodeStorageImpl from the Android Application and the SharedPreferences registered
 * in the Koin scope.
 */
package di

import android.app.Application
import android.content.SharedPreferences
import app.storage.PromoCodeStorageImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

internal object PromoCodeStorageDefinition : (Scope, ParametersHolder) -> PromoCodeStorageImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): PromoCodeStorageImpl {
        // The preferences are resolved before the Application, but they are passed second, after
        // it, to the constructor.
        val preferences = scope.get<Any>(SharedPreferences::class, null, null) as SharedPreferences
        val application: Application = scope.androidApplication()
        return PromoCodeStorageImpl(application, preferences)
    }
}
