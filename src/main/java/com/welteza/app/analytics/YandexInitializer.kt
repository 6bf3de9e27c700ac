package com.welteza.app.analytics

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.push.YandexMetricaPush

object YandexInitializer {
    private const val YANDEX_KEY = "YOUR_YANDEX_METRICA_API_KEY"

    fun init(application: Application) {
        // The SDK takes only a key issued for the app and refuses the placeholder this tree carries:
        // without such a key, Yandex analytics and push stay off.
        val builder = runCatching { YandexMetricaConfig.newConfigBuilder(YANDEX_KEY) }.getOrNull() ?: return
        // Crash reporting is switched off; activation comes before auto tracking and push setup.
        val config = builder
            .withCrashReporting(false)
            .build()
        YandexMetrica.activate(application, config)
        YandexMetrica.enableActivityAutoTracking(application)

        YandexMetricaPush.init(application)
    }
}
