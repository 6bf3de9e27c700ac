/*
 * Keeps the current remote settings in memory, readable through RemoteSettingsGetter and
 * replaceable only through the RemoteSettingsSetter methods. Every field starts from a
 * RemoteSettingsDefaults value, so reads return a usable object before any setter has run. Each
 * setter just swaps in the new object, and setProxySettings also stamps the time. The one computed
 * read is versionSettings, which walks the resolver's direction priority list and falls back to
 * the full default.
 */
package com.welteza.app.remote

import android.content.Context
import com.welteza.app.model.UpdateTypeDirection
import com.welteza.app.other.UpdateTypeDirectionResolver
import com.welteza.app.remote.defaults.RemoteSettingsDefaults
import com.welteza.app.remote.model.APISettings
import com.welteza.app.remote.model.BetSettings
import com.welteza.app.remote.model.GifSettings
import com.welteza.app.remote.model.InfoSettings
import com.welteza.app.remote.model.MenuSettings
import com.welteza.app.remote.model.PaymentsSettings
import com.welteza.app.remote.model.ProxySettings
import com.welteza.app.remote.model.RegisterSettings
import com.welteza.app.remote.model.RivalsSettings
import com.welteza.app.remote.model.VersionSettings
import com.welteza.app.remote.model.VersionSettingsFull
import com.welteza.app.remote.model.VersionSettingsLite

class RemoteSettingsStorage(context: Context): RemoteSettingsGetter, RemoteSettingsSetter {

    /**
     * Built once per storage instance, but its priority list is asked for again on every
     * versionSettings read rather than cached here.
     */
    private val updateTypeDirectionResolver = UpdateTypeDirectionResolver(context)

    override var rivalsSettings: RivalsSettings = RemoteSettingsDefaults.defaultRivalsSettings
        private set
    /**
     * Kept fully private and exposed through the APISettings getter, so outside code can change it
     * only via setAPISettings.
     */
    private var apiSettings: APISettings = RemoteSettingsDefaults.defaultAPISettings
    override var betSettings: BetSettings = RemoteSettingsDefaults.defaultBetSettings
        private set
    override var gifSettings: GifSettings = RemoteSettingsDefaults.defaultGifSettings
        private set
    override var infoSettings: InfoSettings = RemoteSettingsDefaults.defaultInfoSettings
        private set
    override var menuSettings: MenuSettings = RemoteSettingsDefaults.defaultMenuSettings
        private set
    override var proxySettings: ProxySettings = RemoteSettingsDefaults.defaultProxySettings
        private set
    /**
     * Starts at construction time rather than zero, so the built-in proxy defaults count as set
     * when the storage is created.
     */
    override var proxySettingsTimestamp: Long = System.currentTimeMillis()
        private set
    override var registerSettings: RegisterSettings = RemoteSettingsDefaults.defaultRegisterSettings
        private set
    override var versionSettingsDefault: VersionSettingsFull = RemoteSettingsDefaults.defaultVersionSettings
        private set
    /**
     * Null means no settings for that direction, and versionSettings skips it; the setters accept
     * null to clear a direction again.
     */
    private var versionSettingsAG: VersionSettingsLite? = null
    private var versionSettingsGS: VersionSettingsLite? = null
    private var versionSettingsPM: VersionSettingsLite? = null
    override var paymentsSettings: PaymentsSettings = RemoteSettingsDefaults.defaultPaymentsSettings
        private set

    override val APISettings: APISettings get() = apiSettings

    // The first direction in priority order that has settings wins
    override val versionSettings: VersionSettings get() {
        // Example: with priority [PM, AG, DEFAULT] and only AG set, PM yields null and AG is
        // returned. DEFAULT never yields null, so entries after it are never reached. An empty
        // list ends at the fallback below.
        updateTypeDirectionResolver.getUpdateTypeDirectionsPriority().forEach { updateTypeDirection ->
            val settings = getVersionSettings(updateTypeDirection)
            if (settings != null) return settings
        }

        return versionSettingsDefault
    }

    /**
     * The when is exhaustive over the enum, so a new direction will not compile until it gets a
     * branch here.
     */
    private fun getVersionSettings(updateTypeDirection: UpdateTypeDirection) =
        when (updateTypeDirection) {
            UpdateTypeDirection.AG -> versionSettingsAG
            UpdateTypeDirection.GS -> versionSettingsGS
            UpdateTypeDirection.PM -> versionSettingsPM
            UpdateTypeDirection.DEFAULT -> versionSettingsDefault
        }


    override fun setRivalsSettings(rivalsSettings: RivalsSettings) {
        this.rivalsSettings = rivalsSettings
    }

    override fun setAPISettings(apiSettings: APISettings) {
        this.apiSettings = apiSettings
    }

    override fun setBetSettings(betSettings: BetSettings) {
        this.betSettings = betSettings
    }

    override fun setGifSettings(gifSettings: GifSettings) {
        this.gifSettings = gifSettings
    }

    override fun setInfoSettings(infoSettings: InfoSettings) {
        this.infoSettings = infoSettings
    }

    override fun setMenuSettings(menuSettings: MenuSettings) {
        this.menuSettings = menuSettings
    }

    override fun setProxySettings(proxySettings: ProxySettings) {
        this.proxySettings = proxySettings
        // Stamped on every call, even when the same settings object is passed again.
        this.proxySettingsTimestamp = System.currentTimeMillis()
    }

    override fun setRegisterSettings(registerSettings: RegisterSettings) {
        this.registerSettings = registerSettings
    }

    override fun setVersionSettingsDefault(versionSettingsDefault: VersionSettingsFull) {
        this.versionSettingsDefault = versionSettingsDefault
    }

    override fun setVersionSettingsAG(versionSettingsAG: VersionSettingsLite?) {
        this.versionSettingsAG = versionSettingsAG
    }

    override fun setVersionSettingsGS(versionSettingsGS: VersionSettingsLite?) {
        this.versionSettingsGS = versionSettingsGS
    }

    override fun setVersionSettingsPM(versionSettingsPM: VersionSettingsLite?) {
        this.versionSettingsPM = versionSettingsPM
    }

    override fun setPaymentsSettings(paymentsSettings: PaymentsSettings) {
        this.paymentsSettings = paymentsSettings
    }
}
