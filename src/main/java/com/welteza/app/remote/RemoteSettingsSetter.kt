/*
 * Write side of the remote settings, one setter per settings type; RemoteSettingsSaver calls these
 * and RemoteSettingsGetter reads the results.
 */
package com.welteza.app.remote

import com.welteza.app.remote.model.APISettings
import com.welteza.app.remote.model.BetSettings
import com.welteza.app.remote.model.GifSettings
import com.welteza.app.remote.model.InfoSettings
import com.welteza.app.remote.model.MenuSettings
import com.welteza.app.remote.model.PaymentsSettings
import com.welteza.app.remote.model.ProxySettings
import com.welteza.app.remote.model.RegisterSettings
import com.welteza.app.remote.model.RivalsSettings
import com.welteza.app.remote.model.VersionSettingsFull
import com.welteza.app.remote.model.VersionSettingsLite

interface RemoteSettingsSetter {
    fun setInfoSettings(infoSettings: InfoSettings)
    fun setMenuSettings(menuSettings: MenuSettings)
    fun setRegisterSettings(registerSettings: RegisterSettings)
    fun setProxySettings(proxySettings: ProxySettings)
    /**
     * Bet and rivals settings arrive only through RemoteSettingsSaver.onSaveResultCommonSettings,
     * from Firestore documents.
     */
    fun setBetSettings(betSettings: BetSettings)
    fun setRivalsSettings(rivalsSettings: RivalsSettings)
    fun setPaymentsSettings(paymentsSettings: PaymentsSettings)
    fun setAPISettings(apiSettings: APISettings)
    /**
     * The default version is required as a full object; the three lite variants below accept null.
     */
    fun setVersionSettingsDefault(versionSettingsDefault: VersionSettingsFull)
    fun setVersionSettingsAG(versionSettingsAG: VersionSettingsLite?)
    fun setVersionSettingsGS(versionSettingsGS: VersionSettingsLite?)
    fun setVersionSettingsPM(versionSettingsPM: VersionSettingsLite?)
    /**
     * Gif settings are set from Firestore documents by the saver's common settings path.
     */
    fun setGifSettings(gifSettings: GifSettings)
}
