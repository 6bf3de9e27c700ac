/*
 * Decides whether a reported error should open the user-help screen. report stops early if the
 * error's key is already stored, if the remote help settings deny availability for the current
 * check parameters, or if no configured report key matches. Otherwise it hands the help navigation
 * command to the pipeline.
 */
package app.repository.impl

import app.actions.AcCheckParamsProvider
import app.actions.NavCmdPipeline
import com.welteza.app.model.exception.ReportThrowable
import com.welteza.app.model.navCmd.HelpOfUserNavCmd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.domain.auth.ErrorReporter
import app.config.AppSettings
import app.contracts.KeyStore
import kotlin.coroutines.CoroutineContext

class HelpOfUserReportHandler(
    private val storage: KeyStore,
    private val navCmdPipeline: NavCmdPipeline,
    private val remoteSettingsGetter: AppSettings,
    private val acCheckParamsProvider: AcCheckParamsProvider,
) : ErrorReporter, CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    override fun report(reportThrowable: ReportThrowable) {
        val key = reportThrowable.key

        // A key already present in storage suppresses the report before any settings are read.
        if (storage.hasKey(key)) {
            return
        }

        val helpOfUserSettings = remoteSettingsGetter.infoFlow.value.helpOfUserSettings

        val isAvailable = helpOfUserSettings.isAvailable(
            params = acCheckParamsProvider.buildCheckParams()
        )

        if (!isAvailable) {
            return
        }

        // This is a case-insensitive substring test: configured key "timeout" matches error key
        // "NetworkTimeout", and an empty reportKeys list matches nothing.
        val isTargetKey = helpOfUserSettings.reportKeys.any { reportThrowable.key.contains(it, ignoreCase = true) }
        if (!isTargetKey) {
            return
        }

        // The command is sent with a 200 ms delay, and the trailing lambda given to the pipeline
        // removes this error's key from storage.
        navCmdPipeline.sendNavCmdDelayed(
            navCmd = HelpOfUserNavCmd,
            delayMs = 200L
        ) {
            storage.removeKey(reportThrowable.key)
        }
    }
}
