/*
 * Read side of the app's configuration, one member per settings group. Info, both version groups,
 * bets history and beta test are MutableStateFlows, so collectors see each replacement. The other
 * groups are plain values that callers must read again to get the latest. AppSettingsStore
 * implements this together with AppSettingsWriter, which supplies the setters.
 */
package app.config

import com.welteza.app.model.ApiSign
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

interface AppSettings {
    val marketLayoutSettings: MarketLayoutSettings
    val paymentsSettings: PaymentsSettings
    val logSettings: LogSettings
    val garriRoSettings: JsCheckerSettings
    val menuSettings: MenuSettings
    val allGamesSettings: AllGamesSettings
    /**
     * The mutable flow type lets any holder of this interface assign a new value directly, without
     * going through the writer.
     */
    val infoFlow: MutableStateFlow<InfoSettings>
    /**
     * Has no setter; the implementation derives it on every read.
     */
    val apiSign: ApiSign
    val versionV1Flow: MutableStateFlow<VersionSettingsV1>
    val versionV2Flow: MutableStateFlow<VersionSettingsV2>
    val homeSettings: HomeSettings
    val emergencySettings: EmergencySettings
    val betsHistoryFlow: MutableStateFlow<BetsHistorySettings>
    val registerSettings: RegisterSettings
    val securitySettings: SecuritySettings
    val betSettings: BetSettings
    val apiSettings: ApiSettings
    val betaTest: MutableStateFlow<BetaTestSettings>
}
