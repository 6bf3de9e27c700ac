/*
 * Fills the code field from codes delivered by the events holder and then continues the flow.
 */
package ui.smsaction

import androidx.lifecycle.Observer
import com.welteza.app.kz.R

class SmsCodeObserver(private val viewModel: SmsActionViewModel<*>) : Observer<String?> {

    override fun onChanged(smsCode: String?) {
        viewModel.apply {
            // Any non-null value, even a blank one, stops the push repeat timer.
            if (smsCode == null) return

            repeatTimer.stopCountDown()

            if (smsCode.isBlank()) return

            val viewState = viewStateImpl
            // Fills only an empty field after a send, so typed input is kept.
            if (viewState.lastResponse != null && viewState.getTextById(R.id.code_edit_text).isBlank()) {
                updateFieldValue(R.id.code_edit_text, smsCode)
                viewState.isCodeSentOnce = true
                resendCodeIfNeeded()
            }
        }
    }
}
