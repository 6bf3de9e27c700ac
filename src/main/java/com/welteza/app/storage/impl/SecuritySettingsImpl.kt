package com.welteza.app.storage.impl

import android.content.SharedPreferences
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.QuickLogin
import com.welteza.app.storage.SecuritySettings

class SecuritySettingsImpl(private val preferences: SharedPreferences) : SecuritySettings {

    /**
     * The quick login is the one QuickLoginStore holds: the PIN screens of both generations, the
     * start and the biometric switches read and write that store.
     */
    override fun setQuickLogin(quickLogin: QuickLogin) = KoinHelper.quickLoginStorage.setQuickLogin(quickLogin)

    override fun getQuickLogin(): QuickLogin? = KoinHelper.quickLoginStorage.getQuickLogin()

    override fun remoteQuickLogin() = KoinHelper.quickLoginStorage.setQuickLogin(null)
}
