/*
 * Enumerates messenger contact types, each tied to a title string resource and a server key, with
 * lookups from an enum name or a server string and a builder for the list of titles.
 */
package com.welteza.app.model

import android.content.Context
import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.util.getStringSafety

enum class ContactType(@StringRes val titleResId: Int, val serverKey: String) {
    WHATSAPP(R.string.whatsapp, "WhatsApp"),
    TELEGRAM(R.string.telegram, "Telegram"),
    SKYPE(R.string.skype, "Skype"),
    VIBER(R.string.viber, "Viber");

    companion object {
        val default = WHATSAPP

        fun tryValueOf(name: String?): ContactType? {
            name ?: return null

            // valueOf throws for an unknown or differently cased name; any throwable is caught, so
            // the lookup returns null instead.
            fun safeValueOf(): ContactType? = try {
                ContactType.valueOf(name)
            } catch (t: Throwable) {
                null
            }

            return safeValueOf()
        }

        /**
         * Compares without regard to case, so whatsapp matches WHATSAPP; null or unmatched input
         * yields null.
         */
        fun fromServerString(str: String?): ContactType? {
            return when {
                str.equals(WHATSAPP.serverKey, ignoreCase = true) -> WHATSAPP
                str.equals(TELEGRAM.serverKey, ignoreCase = true) -> TELEGRAM
                str.equals(SKYPE.serverKey, ignoreCase = true) -> SKYPE
                str.equals(VIBER.serverKey, ignoreCase = true) -> VIBER
                else -> null
            }
        }

        fun getStringArray(context: Context?): Array<String>? {
            context ?: return null

            return ArrayList<String>()
                .apply {
                    // Titles follow declaration order, so index i in the returned array matches
                    // values()[i].
                    values().forEach {
                        add(context.getStringSafety(it.titleResId))
                    }
                }
                .toTypedArray()
        }
    }

}
