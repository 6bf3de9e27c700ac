/*
 * Holds the current configuration in memory and serves it through both AppSettings and
 * AppSettingsWriter. Each group starts from RemoteSettingsDefaults, except log settings (from
 * Defaults) and beta test (from BetaTestSettings.default). A setter replaces its group as a whole.
 * Five groups sit in MutableStateFlows so observers are notified; the rest are private vars behind
 * read-only getters. Security settings and apiSign are resolved lazily from other sources when
 * read.
 */
package app.config

import android.app.Application
import app.config2.RemoteSettingsDefaults
import app.contracts.CustomApiSignStore
import app.remote.parser.SecuritySettingsLoader
import com.welteza.app.model.ApiSign
import com.welteza.app.model.Defaults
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
import com.welteza.app.remote.model.MarketLayoutSettings
import com.welteza.app.remote.model.MenuSettings
import com.welteza.app.remote.model.PaymentsSettings
import com.welteza.app.remote.model.RegisterSettings
import com.welteza.app.remote.model.SecuritySettings
import com.welteza.app.remote.model.VersionSettingsV1
import com.welteza.app.remote.model.VersionSettingsV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableStateFlow as v0_2

/**
 * The application is used only by the security-settings fallback loader. The custom sign store is
 * queried on every apiSign read.
 */
class AppSettingsStore(
    private val application: Application,
    private val customApiSignStorage: CustomApiSignStore,
) : AppSettings, AppSettingsWriter {

    /**
     * Private var plus override getter: the interface exposes a read-only value while the matching
     * setter swaps the backing var.
     */
    private var currentApiSettings: ApiSettings = RemoteSettingsDefaults.apiSettings
    override val apiSettings: ApiSettings
        get() = currentApiSettings
    private var currentBetSettings: BetSettings = RemoteSettingsDefaults.betSettings
    override val betSettings: BetSettings
        get() = currentBetSettings
    private var currentLogSettings: LogSettings = Defaults.logSettings
    override val logSettings: LogSettings
        get() = currentLogSettings
    /**
     * A val with no writer method, so it keeps the default for the life of this instance.
     */
    override val marketLayoutSettings: MarketLayoutSettings = RemoteSettingsDefaults.marketLayoutSettings
    private var currentMenuSettings: MenuSettings = RemoteSettingsDefaults.menuSettings
    override val menuSettings: MenuSettings
        get() = currentMenuSettings
    private var currentRegisterSettings: RegisterSettings = RemoteSettingsDefaults.registerSettings
    override val registerSettings: RegisterSettings
        get() = currentRegisterSettings
    /**
     * Stays null until setSecuritySettings is called; the securitySettings getter treats null as
     * "load from the application".
     */
    private var loadedSecuritySettings: SecuritySettings? = null

    /**
     * The v0_2 alias builds the flow. A StateFlow conflates by equality, so setting a value equal
     * to the current one emits nothing to collectors.
     */
    override val infoFlow: MutableStateFlow<InfoSettings> = v0_2(RemoteSettingsDefaults.infoSettings)

    override fun setInfoSettings(settings: InfoSettings) {
        infoFlow.value = settings
    }
    override val betsHistoryFlow: MutableStateFlow<BetsHistorySettings> = v0_2(RemoteSettingsDefaults.betsHistorySettings)

    override fun setBetsHistorySettings(settings: BetsHistorySettings) {
        betsHistoryFlow.value = settings
    }
    override val versionV1Flow: MutableStateFlow<VersionSettingsV1> = v0_2(RemoteSettingsDefaults.versionSettingsV1)

    override fun setVersionV1Settings(settings: VersionSettingsV1) {
        versionV1Flow.value = settings
    }
    override val versionV2Flow: MutableStateFlow<VersionSettingsV2> = v0_2(RemoteSettingsDefaults.versionSettingsV2)

    override fun setVersionV2Settings(settings: VersionSettingsV2) {
        versionV2Flow.value = settings
    }
    override val betaTest: MutableStateFlow<BetaTestSettings> = v0_2(BetaTestSettings.default)

    override fun setBetaTestSettings(settings: BetaTestSettings) {
        betaTest.value = settings
    }
    private var currentHomeSettings: HomeSettings = RemoteSettingsDefaults.homeSettings
    override val homeSettings: HomeSettings
        get() = currentHomeSettings

    override fun setHomeSettings(settings: HomeSettings) {
        currentHomeSettings = settings
    }
    private var currentEmergencySettings: EmergencySettings = RemoteSettingsDefaults.emergencySettings
    override val emergencySettings: EmergencySettings
        get() = currentEmergencySettings

    override fun setEmergencySettings(settings: EmergencySettings) {
        currentEmergencySettings = settings
    }
    override fun setRegisterSettings(settings: RegisterSettings) {
        currentRegisterSettings = settings
    }
    private var currentPaymentsSettings: PaymentsSettings = RemoteSettingsDefaults.paymentsSettings
    override val paymentsSettings: PaymentsSettings
        get() = currentPaymentsSettings

    override fun setPaymentsSettings(settings: PaymentsSettings) {
        currentPaymentsSettings = settings
    }
    private var currentAllGamesSettings: AllGamesSettings = RemoteSettingsDefaults.allGamesSettings
    override val allGamesSettings: AllGamesSettings
        get() = currentAllGamesSettings

    override fun setAllGamesSettings(settings: AllGamesSettings) {
        currentAllGamesSettings = settings
    }
    private var currentJsCheckerSettings: JsCheckerSettings = RemoteSettingsDefaults.garriRoSettings
    override val garriRoSettings: JsCheckerSettings
        get() = currentJsCheckerSettings

    override fun setJsCheckerSettings(settings: JsCheckerSettings) {
        currentJsCheckerSettings = settings
    }
    /**
     * Recomputed on each access with no caching, so a change in the custom store takes effect on
     * the next read.
     */
    override val apiSign: ApiSign
        get() {
            // A custom sign is used only when it is enabled and has both a secret and a platform
            val apiSign = customApiSignStorage.getCustomApiSign()
                .takeIf { it.isEnabled }
                ?.apiSign
                ?.takeUnless { it.secret.isBlank() || it.platform.isBlank() }

            // The fallback goes through the securitySettings getter and so may trigger the loader.
            // For example, if the custom sign is enabled but has a blank platform, the security
            // settings sign is returned.
            return apiSign ?: securitySettings.apiSign
        }
    override fun setMenuSettings(settings: MenuSettings) {
        currentMenuSettings = settings
    }
    override fun setLogSettings(settings: LogSettings) {
        currentLogSettings = settings
    }

    override fun setApiSettings(settings: ApiSettings) {
        currentApiSettings = settings
    }

    override fun setBetSettings(settings: BetSettings) {
        currentBetSettings = settings
    }
    /**
     * Calling this before the first read of securitySettings or apiSign avoids the loader
     * entirely.
     */
    override fun setSecuritySettings(settings: SecuritySettings) {
        loadedSecuritySettings = settings
    }
    /**
     * The loaded result is not stored back into loadedSecuritySettings. Until the setter runs,
     * every read calls loadSecuritySettings again; two apiSign reads with no usable custom sign
     * give two loads.
     */
    override val securitySettings: SecuritySettings
        get() = loadedSecuritySettings ?: SecuritySettingsLoader.loadSecuritySettings(application)
}
