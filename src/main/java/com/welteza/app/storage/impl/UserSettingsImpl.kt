/*
 * Groups six settings objects, all built over one shared SharedPreferences, behind the
 * UserSettings interface. The constructor is private, so instances come from createImpl, which
 * resolves the default language once and passes it on to the language settings. Each getter
 * returns the instance built at construction, so every caller of one UserSettingsImpl works with
 * the same object per area. Only the game settings also receive the app environment.
 */
package com.welteza.app.storage.impl

import android.content.SharedPreferences
import com.welteza.app.model.DefaultLanguageProvider
import com.welteza.app.model.Language
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.storage.BetSettings
import com.welteza.app.storage.GameSettings
import com.welteza.app.storage.LanguageSettings
import com.welteza.app.storage.ProxySettings
import com.welteza.app.storage.SecuritySettings
import com.welteza.app.storage.UISettings
import com.welteza.app.storage.UserSettings

class UserSettingsImpl private constructor(
    preferences: SharedPreferences,
    defaultLanguage: Language,
    olimpAppEnvironment: OlimpAppEnvironment
) : UserSettings {

    companion object {
        /**
         * The default language is resolved here once per instance and passed down as a value, so
         * the language settings never ask the provider again.
         */
        fun createImpl(olimpAppEnvironment: OlimpAppEnvironment, preferences: SharedPreferences): UserSettings {
            val defaultLanguage = DefaultLanguageProvider.create().provideDefaultLanguage()
            return UserSettingsImpl(preferences, defaultLanguage, olimpAppEnvironment)
        }
    }

    /**
     * All six objects are built eagerly while the instance is constructed and share the same
     * preferences, so they read and write one common store.
     */
    private val betSettingsImpl = BetSettingsImpl(preferences)
    private val gameSettingsImpl = GameSettingsImpl(preferences, olimpAppEnvironment)
    private val proxySettingsImpl = ProxySettingsImpl(preferences)
    private val securitySettingsImpl = SecuritySettingsImpl(preferences)
    private val selectedLanguageSettingsImpl = LanguageSettingsImpl(preferences, defaultLanguage)
    private val selectedAppearanceSettingsImpl = UISettingsImpl(preferences)

    /**
     * No new object is made per call; repeated calls return the same BetSettingsImpl.
     */
    override fun getBetSettings(): BetSettings {
        return betSettingsImpl
    }

    override fun getGameSettings(): GameSettings {
        return gameSettingsImpl
    }

    override fun getProxySettings(): ProxySettings {
        return proxySettingsImpl
    }

    override fun getSecuritySettings(): SecuritySettings {
        return securitySettingsImpl
    }

    override fun getLanguageSettings(): LanguageSettings {
        return selectedLanguageSettingsImpl
    }

    override fun getUISettings(): UISettings {
        return selectedAppearanceSettingsImpl
    }
}
