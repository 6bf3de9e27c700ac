/*
 * Starts the app: it initializes the Firebase, Yandex and AppsFlyer SDKs, starts Koin with the app
 * module, then reads the environment from Koin to set the starting language.
 */
package com.welteza.app

import com.welteza.app.analytics.AppsFlyerInitializer
import com.welteza.app.analytics.FirebaseInitializer
import com.welteza.app.analytics.YandexInitializer
import com.welteza.app.koin.createAppModule
import com.welteza.app.model.DefaultLanguageProvider
import com.welteza.app.model.OlimpAppEnvironment
import com.yariksoffice.lingver.Lingver
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class OlimpApplication : BaseApplication() {

    companion object {
        const val PROVIDER_PATH = ".provider"
    }

    override fun onCreate() {
        super.onCreate()

        FirebaseInitializer.init(this)
        YandexInitializer.init(this)
        AppsFlyerInitializer.init(this)

        val appModule = createAppModule()
        // Koin has to be started before the environment lookup below, because OlimpAppEnvironment
        // is resolved from this container.
        val koin = startKoin {
            androidLogger(Level.DEBUG)
            androidContext(this@OlimpApplication)
            modules(appModule)
        }

        koin.koin.get<OlimpAppEnvironment>()
            .let { DefaultLanguageProvider.create(it) }
            .run {
                val supportedLanguage = provideDefaultLanguage().supportedLanguage
                // Lingver receives the supported language's defaultPhoneCode as its default
                // language value.
                Lingver.init(this@OlimpApplication, supportedLanguage.defaultPhoneCode)
            }

    }
}
