/*
 * Holds the sending flag for the feedback form and turns it into a send button model: loading and
 * not clickable while sending, always labelled with the send string.
 */
package app.feedback

import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper

class SendButtonStateHolder(inputModels: List<ValidatedInput>) :
    BaseFeedbackViewModel(inputModels) {
    var sending = false

    override fun createState(): LoadingButtonModel {
        return LoadingButtonModel(
            isLoading = sending,
            textWrapper = R.string.send.toTextWrapper(),
            viewClickable = !sending,
        )
    }

    override fun isSending(): Boolean = sending
}
