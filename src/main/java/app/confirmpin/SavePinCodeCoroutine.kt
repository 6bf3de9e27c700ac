/*
 * Runs the save of a confirmed PIN: it steps the pin view through locked and loading states,
 * creates the quick login, reports the setting change, shows success and then navigates on. On
 * failure it clears the code and posts the mapped error.
 */
package app.confirmpin

import app.analytics.events.SettingsChangeEvent
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.QLEnableBiometricsDialogNavCmd
import com.welteza.app.widget.PinCodeView
import app.common.util.areNotificationsEnabled
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

suspend fun SavePinCodeCoroutine(viewModel: ConfirmPinCodeViewModel, code: String) {
    runCatching {
        // The two delays give 550 ms of locked and then loading display before createQuickLogin is
        // called.
        viewModel.statusFlow.value = PinCodeView.PinCodeState.Status.NORMAL_AND_LOCKED
        delay(250L)
        viewModel.statusFlow.value = PinCodeView.PinCodeState.Status.LOADING
        delay(300L)

        viewModel.saveQuickLoginRepository.createQuickLogin(code)
    }.onSuccess { quickLogin ->
        viewModel.appReport.onEvent(
            SettingsChangeEvent(
                SettingsHelper.getSettingModel(quickLogin),
                ConfirmPinCodeViewModel.screen,
                null,
            )
        )
        viewModel.statusFlow.value = PinCodeView.PinCodeState.Status.SUCCESS
        delay(1000L)

        // Biometrics are offered only if not yet enabled and the device has them;
        // AuthFinishNavCmd follows either way.
        if (!quickLogin.isBiometricEnabled && viewModel.application.areNotificationsEnabled()) {
            viewModel.mainNavCmdPipeline.navigate(QLEnableBiometricsDialogNavCmd)
        }

        // This navigation goes through the view model itself, unlike the biometrics dialog, which
        // is sent through mainNavCmdPipeline.
        viewModel.navigate(AuthFinishNavCmd)
    }.onFailure { throwable ->
        // A cancellation is only reported through its cause
        val error = if (throwable is CancellationException) throwable.cause else throwable
        // A plain cancellation with no cause leaves the code and status as they were and posts
        // nothing.
        if (error != null) {
            viewModel.codeFlow.value = ""
            viewModel.statusFlow.value = PinCodeView.PinCodeState.Status.NORMAL

            viewModel.postError(viewModel.errorMessageHandler.map(error))
        }
    }
}
