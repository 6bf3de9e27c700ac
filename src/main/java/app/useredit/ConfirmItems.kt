/*
 * An input set for the confirm step: while processing is true, the button shows loading and is
 * disabled and unclickable; otherwise it reads "confirm" and is active.
 */
package app.useredit

import app.ui.player.LoadingButtonModel
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper

class ConfirmItems(
    inputModels: List<ValidatedInput>,
) : UserEditStepItems(inputModels) {

    var processing = false

    override fun isProcessing(): Boolean {
        return processing
    }

    override fun getButtonState(): LoadingButtonModel = LoadingButtonModel(
        isLoading = processing,
        textWrapper = R.string.confirm.toTextWrapper(),
        enabled = !processing,
        viewClickable = !processing,
    )
}
