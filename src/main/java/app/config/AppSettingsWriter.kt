/*
 * Write side of the configuration: each method replaces one settings group wholesale with the
 * given object. AppSettingsStore implements it next to AppSettings, so every value set here is
 * what later reads of the matching property return. There is no setter for market layout or
 * apiSign, so those cannot be changed through this interface.
 */
package app.config

import com.welteza.app.remote.model.AllGamesSettings
import com.welteza.app.remote.model.ApiSettings
import com.welteza.app.remote.model.BetSettings
import com.welteza.app.remote.model.BetaTestSettings
import com.welteza.app.remote.model.BetsHistorySettings
import com.welteza.app.remote.model.EmergencySettings
import com.welteza.app.remote.model.HomeSettings
import com.welteza.app.remote.model.InfoSettings
import com.welteza.app.remote.model.JsCheckerSettings
import com.welteza.app.remote.model.LogSettings
import com.welteza.app.remote.model.MenuSettings
import com.welteza.app.remote.model.PaymentsSettings
import com.welteza.app.remote.model.RegisterSettings
import com.welteza.app.remote.model.SecuritySettings
import com.welteza.app.remote.model.VersionSettingsV1
import com.welteza.app.remote.model.VersionSettingsV2

interface AppSettingsWriter {
    fun setHomeSettings(settings: HomeSettings)
    fun setApiSettings(settings: ApiSettings)
    fun setPaymentsSettings(settings: PaymentsSettings)
    /**
     * In AppSettingsStore this and the info, version V1, version V2 and beta test setters assign
     * flow values, so active collectors receive the new object.
     */
    fun setBetsHistorySettings(settings: BetsHistorySettings)
    fun setAllGamesSettings(settings: AllGamesSettings)
    fun setEmergencySettings(settings: EmergencySettings)
    fun setRegisterSettings(settings: RegisterSettings)
    fun setJsCheckerSettings(settings: JsCheckerSettings)
    fun setInfoSettings(settings: InfoSettings)
    fun setMenuSettings(settings: MenuSettings)
    fun setLogSettings(settings: LogSettings)
    fun setBetSettings(settings: BetSettings)
    /**
     * Replaces the lazily loaded fallback. It also changes apiSign whenever no usable custom sign
     * is stored.
     */
    fun setSecuritySettings(settings: SecuritySettings)
    fun setVersionV1Settings(settings: VersionSettingsV1)
    fun setVersionV2Settings(settings: VersionSettingsV2)
    fun setBetaTestSettings(settings: BetaTestSettings)
}
