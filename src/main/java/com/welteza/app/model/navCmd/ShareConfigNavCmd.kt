/*
 * Gathers the current remote settings from the getter supplied by KoinHelper into one AllSettings
 * record, turns it into pretty-printed JSON with Gson and writes it to a text file in the app's
 * internal files directory. It then hands that file to ShareFileNavCmd to be shared. The fragment
 * entry only resolves its activity and delegates, so all the work happens on the activity path.
 * Four of the values are read from flows through .value, so the file holds whatever those flows
 * contain at the moment of the call.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.gson.GsonBuilder
import com.welteza.app.model.ApiSign
import com.welteza.app.model.FileBundle
import com.welteza.app.model.KoinHelper
import com.welteza.app.remote.model.AllGamesSettings
import com.welteza.app.remote.model.ApiSettings
import com.welteza.app.remote.model.BetSettings
import com.welteza.app.remote.model.BetaTestSettings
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
import files.FileUtils
import java.io.File

object ShareConfigNavCmd : AbstractNavCmd(), LogDeletable {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    /**
     * The inner quotes are escaped, so the label reads Share "Config" as json.
     */
    override val uniqueLabel: String = "Share \"Config\" as json"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // Without an activity there is no files directory to write into and nothing to share from,
        // so the command returns false before reading any settings.
        activity ?: return false

        val remoteSettingsGetter = KoinHelper.remoteSettingsGetter
        // serializeNulls writes null fields as explicit null entries instead of dropping them, so
        // every AllSettings field shows up in the shared JSON.
        val gson = GsonBuilder()
            .setPrettyPrinting()
            .serializeNulls()
            .create()

        // Arguments are positional and follow the parameter order of AllSettings, and each one has
        // a different type, so a mismatch fails to compile.
        val allSettings = AllSettings(
            remoteSettingsGetter.apiSign,
            remoteSettingsGetter.apiSettings,
            remoteSettingsGetter.betSettings,
            remoteSettingsGetter.logSettings,
            remoteSettingsGetter.homeSettings,
            remoteSettingsGetter.infoFlow.value,
            remoteSettingsGetter.menuSettings,
            remoteSettingsGetter.betaTest.value,
            remoteSettingsGetter.versionV1Flow.value,
            remoteSettingsGetter.versionV2Flow.value,
            remoteSettingsGetter.paymentsSettings,
            remoteSettingsGetter.securitySettings,
            remoteSettingsGetter.allGamesSettings,
            remoteSettingsGetter.registerSettings,
            remoteSettingsGetter.emergencySettings,
            remoteSettingsGetter.garriRoSettings,
            remoteSettingsGetter.marketLayoutSettings,
        )

        // The same file name is used on every run. name must name the same file as
        // `file` so the share command can expose it.
        val fileBundle = FileBundle(
            file = File(activity.application.filesDir, "share-config-file.txt"),
            name = "share-config-file.txt",
            contentType = "text/plain",
        )

        // toJson builds the whole JSON string in memory first. The write must finish before the
        // share below, which reads fileBundle.file.
        FileUtils.writeText(fileBundle.file, gson.toJson(allSettings))

        // The incoming args are passed on unchanged. The share's result is ignored, so true is
        // returned once the file is written, whatever the share does.
        ShareFileNavCmd(fileBundle = fileBundle).execute(activity, args)

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // requireActivity throws if the fragment is not attached. A null fragment passes null and
        // gets false from the activity path, which is returned.
        return executeWithActivity(fragment?.requireActivity(), args)
    }

    /**
     * AllSettings serves only as a shape for Gson, which reads fields by reflection. Private vals
     * therefore still appear in the JSON under their property names; for example, the
     * JsCheckerSettings value is keyed garriRoSettings.
     */
    data class AllSettings(
        private val apiSign: ApiSign,
        private val apiSettings: ApiSettings,
        private val betSettings: BetSettings,
        private val logSettings: LogSettings,
        private val homeSettings: HomeSettings,
        private val infoSettings: InfoSettings,
        private val menuSettings: MenuSettings,
        private val betaTestSettings: BetaTestSettings,
        private val versionSettingsV1: VersionSettingsV1,
        private val versionSettingsV2: VersionSettingsV2,
        private val paymentsSettings: PaymentsSettings,
        private val securitySettings: SecuritySettings,
        private val allGamesSettings: AllGamesSettings,
        private val registerSettings: RegisterSettings,
        private val emergencySettings: EmergencySettings,
        private val garriRoSettings: JsCheckerSettings,
        private val marketLayoutSettings: MarketLayoutSettings,
    )
}
