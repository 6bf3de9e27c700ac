/*
 * Applies a channel token entered in the dialog. Unchanged input just closes the dialog; otherwise
 * the token is stored, the update settings are fetched again, and the dialog closes, possibly
 * queueing an update screen first. State reaches the dialog through EditChannelViewStateImpl: its
 * loading flag is set before the fetch and cleared in navigateAndDismiss, and notifyStateChanged
 * pushes each change.
 */
package app.ui.editchannel

import android.app.Application
import app.actions.NavCmdPipeline
import app.config.AppSettings
import app.contracts.AccessTokenStore
import app.domain.auth.UpdateRepository
import app.domain.auth.UserSession
import app.ui.base3.FocusViewModel
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.UpdateType
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.UpdateDialogNavCmd
import com.welteza.app.model.navCmd.UpdateForceNavCmd
import com.welteza.app.model.splashNavOptions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditChannelViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    initialChannel: String,
    private val channelStorage: AccessTokenStore,
    private val navCmdPipeline: NavCmdPipeline,
    private val userRepository: UserSession,
    private val updateRepository: UpdateRepository,
    private val remoteSettingsGetter: AppSettings,
) : FocusViewModel<EditChannelViewState>(application) {

    private val inputState = EditChannelViewStateImpl(inputModels, initialChannel)
    override fun getValidatedInputs(): EditChannelViewState = inputState

    init {
        notifyStateChanged()
        focusWithDelay(R.id.channel_edit_text)
    }

    fun wannaOk() {
        if (!focusIfInvalid(FocusStrategy.FOCUS)) return

        // Both sides are trimmed, so the stored token entered with extra spaces counts as
        // unchanged and only dismisses.
        val currentToken = inputState.getTextById(R.id.channel_edit_text).trim()
        if (currentToken == channelStorage.getToken().trim()) {
            navigate(DismissDialogNavCmd())
            return
        }

        // Saved before the fetch, so the new token stays stored even when the fetch fails.
        channelStorage.setToken(currentToken)
        // Taken before refetching, so the fetched result is compared with the settings that were
        // in place before the token changed.
        val currentUpdateSettings = updateRepository.flowOfUpdateSettings.value
        launch {
            runCatching {
                inputState.loading = true
                notifyStateChanged()
                delay(300)
                val versionOfSettingsV1 = remoteSettingsGetter.versionV1Flow.value
                val versionOfSettingsV2 = remoteSettingsGetter.versionV2Flow.value
                updateRepository.fetchUpdateSettings(versionOfSettingsV1 = versionOfSettingsV1, versionOfSettingsV2 = versionOfSettingsV2)
            }.onSuccess { newUpdateSettings ->
                val navCmd = if (newUpdateSettings != currentUpdateSettings) {
                    when (newUpdateSettings.updateType) {
                        UpdateType.LATEST,
                        UpdateType.SILENT,
                        -> null

                        UpdateType.RECOMMENDED -> UpdateDialogNavCmd()
                        UpdateType.FORCE -> {
                            userRepository.setRememberMe(false)
                            UpdateForceNavCmd(splashNavOptions)
                        }
                    }
                } else {
                    null
                }
                navigateAndDismiss(navCmd)
            }.onFailure { e ->
                if (e !is CancellationException || e.cause != null) {
                    navigateAndDismiss(null)
                }
            }
        }
    }

    private fun navigateAndDismiss(navCmd: AbstractNavCmd?) {
        inputState.loading = false
        notifyStateChanged()
        if (navCmd != null) {
            // Sent with a 1000 ms delay, while the dismiss below happens at once.
            navCmdPipeline.sendNavCmdDelayed(navCmd, 1000L, null)
        }
        navigate(DismissDialogNavCmd())
    }
}
