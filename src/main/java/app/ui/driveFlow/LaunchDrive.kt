package app.ui.driveFlow

import com.welteza.app.model.navCmd.DriveActivatedNavCmd
import com.welteza.app.model.navCmd.LoginNavCmd
import kotlin.coroutines.cancellation.CancellationException

/**
 * The take-part button: a signed-out user is sent to log in; otherwise the drive account is
 * activated and, when the server accepts it, the activated dialog opens. The button shows its
 * progress meanwhile.
 */
suspend fun launchDrive(viewModel: DriveViewModel) {
    val uiState = viewModel.uiState.value ?: return
    if (!uiState.isAuthorized) {
        viewModel.navigate(LoginNavCmd())
        return
    }
    if (viewModel.isRulesLoading.value) return
    viewModel.isRulesLoading.value = true
    try {
        if (viewModel.driveRepository.checkEligibility()) {
            viewModel.navigate(DriveActivatedNavCmd)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        viewModel.postError(viewModel.errorMessageHandler.map(e))
    } finally {
        viewModel.isRulesLoading.value = false
    }
}
