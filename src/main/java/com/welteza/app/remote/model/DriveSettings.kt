/*
 * Holds remote settings whose texts and URLs are kept as per-language maps, and picks a localized
 * timer image URL for the current UI theme. getTimerImageUrl reads the shared Global.uiTheme,
 * resolves SYSTEM through the context's dark-mode state, and then looks up the chosen map by the
 * stored language. Equality and hashing are written out field by field, so two instances built
 * from the same data compare equal.
 */
package com.welteza.app.remote.model

import android.content.Context
import app.common.util.isDarkTheme
import app.contracts.LanguageStorage
import com.welteza.app.model.Global
import com.welteza.app.model.UITheme
import com.welteza.app.model.getLanguageText

class DriveSettings(
    val apiUrl: String?,
    val apiPath: String,
    val location: String,
    val promoId: String,
    val nameLangMap: Map<String, String>?,
    val rulesUrlLangMap: Map<String, String>?,
    val participationEnabled: Boolean,
    val timerImageUrlDarkLangMap: Map<String, String>?,
    val timerImageUrlLightLangMap: Map<String, String>?,
) {

    /**
     * The result depends on shared theme and language state, so the same instance can return
     * different URLs after either changes. A null map is still passed to getLanguageText, which
     * accepts a nullable receiver.
     */
    fun getTimerImageUrl(context: Context, languageSettings: LanguageStorage): String? {
        val timerImageUrlLangMap = when (Global.uiTheme) {
            // SYSTEM defers to the device: dark mode picks the dark map, otherwise the light one.
            UITheme.SYSTEM -> {
                if (context.isDarkTheme()) {
                    timerImageUrlDarkLangMap
                } else {
                    timerImageUrlLightLangMap
                }
            }

            UITheme.LIGHT -> timerImageUrlLightLangMap
            UITheme.DARK -> timerImageUrlDarkLangMap
        }
        val lang = languageSettings.language
        return timerImageUrlLangMap.getLanguageText(lang)
    }

    override fun toString(): String {
        return "DriveSettings(apiUrl=$apiUrl, apiPath=$apiPath, location=$location, promoId=$promoId, nameLangMap=$nameLangMap, rulesUrlLangMap=$rulesUrlLangMap, participationEnabled=$participationEnabled, timerImageUrlDarkLangMap=$timerImageUrlDarkLangMap, timerImageUrlLightLangMap=$timerImageUrlLightLangMap)"
    }

    /**
     * Compares all nine fields, and maps compare by their entries, not by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriveSettings) return false

        if (apiUrl != other.apiUrl) return false
        if (apiPath != other.apiPath) return false
        if (location != other.location) return false
        if (promoId != other.promoId) return false
        if (nameLangMap != other.nameLangMap) return false
        if (rulesUrlLangMap != other.rulesUrlLangMap) return false
        if (participationEnabled != other.participationEnabled) return false
        if (timerImageUrlDarkLangMap != other.timerImageUrlDarkLangMap) return false
        if (timerImageUrlLightLangMap != other.timerImageUrlLightLangMap) return false

        return true
    }

    /**
     * Uses the same fields in the same order as equals with multiplier 31, so equal instances hash
     * alike; each null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = apiUrl?.hashCode() ?: 0
        result = 31 * result + apiPath.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + promoId.hashCode()
        result = 31 * result + (nameLangMap?.hashCode() ?: 0)
        result = 31 * result + (rulesUrlLangMap?.hashCode() ?: 0)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        result = 31 * result + if (participationEnabled) 1231 else 1237
        result = 31 * result + (timerImageUrlDarkLangMap?.hashCode() ?: 0)
        result = 31 * result + (timerImageUrlLightLangMap?.hashCode() ?: 0)
        return result
    }
}
