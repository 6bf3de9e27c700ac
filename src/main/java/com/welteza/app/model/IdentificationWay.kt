package com.welteza.app.model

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
