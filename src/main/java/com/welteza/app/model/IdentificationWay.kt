package com.welteza.app.model

import android.os.Build
import com.welteza.app.remote.model.InfoSettings

enum class IdentificationWay {
    NATIVE,
    WEB;

    companion object {
        /**
         * Case is ignored; null or any other value falls back to WEB.
         */
        fun fromString(s: String?) = when {
            s.equals("native", ignoreCase = true) -> NATIVE
            s.equals("web", ignoreCase = true) -> WEB
            else -> WEB
        }
    }
}

/**
 * The native screen from app version identificationNativeSinceVersion and Android API level
 * identificationNativeSinceOSVersion on (0 allows any), the web screen before them. 769 is the
 * app's own version code, as in AvailabilityCondition.
 */
val InfoSettings.identificationWay: IdentificationWay
    get() = if (769 >= identificationNativeSinceVersion &&
        Build.VERSION.SDK_INT >= identificationNativeSinceOSVersion
    ) IdentificationWay.NATIVE else IdentificationWay.WEB
