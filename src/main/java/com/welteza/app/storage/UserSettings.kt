package com.welteza.app.storage

/**
 * Groups the per-area settings objects so callers take one dependency.
 */
interface UserSettings {

    fun getProxySettings(): ProxySettings
    fun getBetSettings(): BetSettings
    fun getLanguageSettings(): LanguageSettings
    fun getGameSettings(): GameSettings
    fun getSecuritySettings(): SecuritySettings
    fun getUISettings(): UISettings

}
