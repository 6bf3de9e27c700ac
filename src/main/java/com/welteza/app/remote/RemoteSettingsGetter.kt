/*
 * Read side of the remote settings, one property per settings type; the values are written through
 * RemoteSettingsSetter, which RemoteSettingsSaver fills from remote configuration.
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
import com.welteza.app.remote.model.VersionSettings
import com.welteza.app.remote.model.VersionSettingsFull

interface RemoteSettingsGetter {
    val infoSettings: InfoSettings
    val menuSettings: MenuSettings
    val registerSettings: RegisterSettings
    val proxySettings: ProxySettings
    /**
     * Has no matching setter in RemoteSettingsSetter, so its value comes from the implementing
     * class itself.
     */
    val proxySettingsTimestamp: Long
    val betSettings: BetSettings
    val rivalsSettings: RivalsSettings
    val paymentsSettings: PaymentsSettings
    val APISettings: APISettings
    /**
     * A single VersionSettings value, while the setter receives a full default plus three optional
     * lite variants; versionSettingsDefault exposes the default on its own.
     */
    val versionSettings: VersionSettings
    val gifSettings: GifSettings
    val versionSettingsDefault: VersionSettingsFull
}
