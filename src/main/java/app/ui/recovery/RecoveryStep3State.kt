/*
 * Holds the mutable flags and countdown for the recovery SMS step, and builds the next and resend
 * button models from them on every call. The view model and the timer callbacks write submitting,
 * resending and secondsLeft, then call notifyStateChanged.
 */
package app.ui.recovery

import android.app.Application
import app.common.util.StringUtils
import app.common.util.getStringOrEmpty
import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper

class RecoveryStep3State(
    val phone: String,
    application: Application,
    inputModels: List<ValidatedInput>
) : RecoveryStep3BaseViewModel(inputModels) {

    override fun getNextButton(): LoadingButtonModel {
        return LoadingButtonModel(
            isLoading = submitting,
            textWrapper = R.string.next.toTextWrapper(),
            viewClickable = !isBusy(),
        )
    }

    /**
     * While seconds remain, the title is resendTitle followed by the formatted minutes and seconds
     * in brackets. At zero it is the plain title. The button is enabled only at zero, and it is
     * clickable only at zero with no request in flight.
     */
    override fun getResendButton(): LoadingButtonModel {
        val seconds = secondsLeft

        val title = if (seconds != 0L) {
            "$resendTitle (${StringUtils.formatMinutesSeconds(seconds.toInt())})"
        } else {
            resendTitle
        }

        return LoadingButtonModel(
            enabled = secondsLeft == 0L,
            isLoading = resending,
            textWrapper = title.toTextWrapper(),
            viewClickable = secondsLeft == 0L && !isBusy(),
        )
    }

    override fun isBusy(): Boolean = submitting || resending

    var submitting: Boolean = false
    var resending: Boolean = false
    /**
     * Starts at 30 to match the 30000 ms countdown that the view model starts in its init block.
     * The timer callbacks overwrite this value.
     */
    var secondsLeft: Long = 30
    val resendTitle: String = application.getStringOrEmpty(R.string.send_sms_code_again)
}
