/*
 * Holds the PIN screen's mutable code and status, which change only through newCode() and
 * newStatus(). The widget state is derived from them on each read.
 */
package com.welteza.app.ui.authFlow.login.viaPinCode

import android.app.Application
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.other.getLoginViaPinCodeOthersButtonText
import com.welteza.app.uiCore.widget.PinCodeView
import com.welteza.app.util.hasBiometric

class LoginViaPinCodeViewStateImpl(
    private val application: Application,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    remoteSettingsGetter: RemoteSettingsGetter,
) : LoginViaPinCodeViewState {

    /**
     * Starts as NORMAL; the view model moves it through ERROR, LOADING, NORMAL_AND_LOCKED and
     * SUCCESS.
     */
    private var status: PinCodeView.ViewState.Status = PinCodeView.ViewState.Status.NORMAL

    var code: String = ""
        private set

    /**
     * Rebuilt on every read. The remove key shows once a non-blank code is typed, and the
     * biometric key reflects the stored quick login and the device at that moment.
     */
    override val viewState: PinCodeView.ViewState
        get() {
            val isClickableBiometric = with(KoinHelper.quickLoginStorage.getQuickLogin()) {
                this?.biometricEnabled == true && application.hasBiometric()
            }
            return PinCodeView.ViewState(
                code = code,
                status = status,
                removeVisible = code.isNotBlank(),
                biometricVisible = isClickableBiometric,
            )
        }

    /**
     * Computed once at construction from remote info settings, so later changes to those settings
     * are not picked up.
     */
    override val othersButtonText: String = remoteSettingsGetter.infoSettings.getLoginViaPinCodeOthersButtonText(application)

    /**
     * The others button works only in NORMAL status, so it is disabled while the field is locked,
     * loading, in error or has succeeded.
     */
    override val isClickableOthersButton: Boolean get() = status == PinCodeView.ViewState.Status.NORMAL

    fun newCode(code: String) {
        this.code = code
    }

    fun newStatus(status: PinCodeView.ViewState.Status) {
        this.status = status
    }
}
