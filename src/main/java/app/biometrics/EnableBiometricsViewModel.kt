package app.biometrics

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.domain.auth.QuickLoginRepository
import app.error.ErrorMessageMapper
import app.ui.base3.BaseViewModel
import app.ui.player.LoadingButtonModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class EnableBiometricsViewModel(
    val errorMessageHandler: ErrorMessageMapper,
    val saveQuickLoginRepository: QuickLoginRepository,
) : BaseViewModel() {

    val texts = BiometricTexts()

    val isLoading = MutableStateFlow(false)

    /**
     * While loading, the button takes its loading variant with the same text; timeout 0 stops
     * collecting once no observer is active.
     */
    val state: LiveData<LoadingButtonModel> = isLoading.map {
        if (it) texts.enableActionTextAlt
        else texts.enableActionText
    }.asLiveData(coroutineContext, 0L)

    /**
     * The prompt accepted a fingerprint or face: biometric sign-in is switched on, then the
     * dialog closes.
     */
    fun onSuccessSetBiometrics() {
        launch { BiometricSuccessContinuation(this@EnableBiometricsViewModel).run() }
    }

    /**
     * The prompt failed: biometric sign-in is switched off and errorText is shown.
     */
    fun onErrorSetBiometrics(errorText: String) {
        launch { BiometricFailureContinuation(this@EnableBiometricsViewModel, errorText).run() }
    }
}
