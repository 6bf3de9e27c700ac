package com.welteza.app.analytics

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.push.YandexMetricaPush

object YandexInitializer {
    // No Yandex project here: a key of the form the SDK accepts that no project has, so the SDK
    // activates and runs offline; a release build puts the app's own key here.
    private const val YANDEX_KEY = "00000000-0000-0000-0000-000000000000"

    fun init(application: Application) {
        // Crash reporting is switched off; activation comes before auto tracking and push setup.
        val config = YandexMetricaConfig
            .newConfigBuilder(YANDEX_KEY)
            .withCrashReporting(false)
            .build()
        YandexMetrica.activate(application, config)
        YandexMetrica.enableActivityAutoTracking(application)

        YandexMetricaPush.init(application)
    }
}
