/*
 * Decides the splash outcome in a fixed priority order. Nothing happens until both flags hold;
 * then a forced update comes first, the general emergency command second, and main otherwise.
 * Before main opens, it may send an enable-notifications command and wait. It also queues a
 * recommended-update dialog. It reads and writes state held by the view model's repositories and
 * by the session and toggle stores.
 */
package com.welteza.app.ui.splashFlow

import com.welteza.app.model.Screen
import com.welteza.app.model.UpdateType
import com.welteza.app.model.navCmd.EnableNotificationsNavCmd
import com.welteza.app.model.navCmd.UpdateDialogNavCmd
import com.welteza.app.model.navCmd.UpdateForceNavCmd
import com.welteza.app.model.splashNavOptions
import kotlinx.coroutines.delay
import app.splash.SplashViewModel
import app.contracts.SessionStorage
import app.contracts.ToggleFlowStore

/**
 * Picks where the splash screen goes next once both flags are true.
 */
class SplashUpdateCheck(
    private val viewModel: SplashViewModel,
    private val prefs: SessionStorage,
    private val notifications: ToggleFlowStore,
) {

    /**
     * Suspends because the notification branch waits. For example, first true and second false
     * returns Nothing without reading any settings.
     */
    suspend operator fun invoke(first: Boolean, second: Boolean): SplashEvent {
        when {
            !first -> return SplashEvent.Nothing
            !second -> return SplashEvent.Nothing
        }

        val updateSettings = viewModel.updateRepository.settingsFlow.value
        // A forced update wins over emergencies, and the shown flag is reset to false before the
        // command is returned.
        if (updateSettings.updateType == UpdateType.FORCE) {
            viewModel.userRepository.setForceUpdateShown(false)

            val navOptions = splashNavOptions
            return SplashEvent.OpenForceUpdate(UpdateForceNavCmd(navOptions))
        }

        val remoteSettings = viewModel.remoteSettingsGetter.emergencySettings
        // Only the "general" entry of the emergency map is consulted.
        val emergencyNavCmd = remoteSettings.emergencies["general"]
        if (emergencyNavCmd != null) {
            return SplashEvent.OpenEmergency(
                args = mapOf("finish_current" to true),
                navCmd = emergencyNavCmd,
            )
        }

        // This runs only with a session and notifications off: the session is refreshed and the
        // prompt is sent. The call returns only after a further 2000 ms.
        if (prefs.hasSession() && !notifications.isEnabled()) {
            prefs.refreshSession()

            val navCmd = EnableNotificationsNavCmd(Screen.MAIN)
            viewModel.navCmdPipeline.sendNavCmd(navCmd)
            delay(2000L)
        }

        // A recommended update does not block: its dialog is queued and OpenMain is still
        // returned.
        if (updateSettings.updateType == UpdateType.RECOMMENDED) {
            viewModel.mainNavCmdPipeline.navigate(UpdateDialogNavCmd())
        }

        return SplashEvent.OpenMain
    }
}
