package com.welteza.app.uiCore

import android.content.Intent
import android.net.Uri

import java.io.Serializable

/**
 * Ссылка для открытия пользователя приложения на заданном месте или выполнения нужного
 * действия
 */
data class DeepLink(
    val link: Uri,
    val intent: Intent?
) : Serializable {
    companion object {
        /**
         * A null link yields null rather than a DeepLink; intent may stay null.
         */
        fun create(link: Uri?, intent: Intent? = null): DeepLink? =
            if (link != null) DeepLink(link, intent) else null
    }
}
