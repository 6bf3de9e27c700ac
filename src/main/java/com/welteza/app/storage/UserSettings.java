package com.welteza.app.storage;

/**
 * Groups the per-area settings objects so callers take one dependency.
 */
public interface UserSettings {

    ProxySettings getProxySettings();
    BetSettings getBetSettings();
    LanguageSettings getLanguageSettings();
    GameSettings getGameSettings();
    SecuritySettings getSecuritySettings();
    UISettings getUISettings();

}
