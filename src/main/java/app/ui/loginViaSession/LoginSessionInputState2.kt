package app.ui.loginViaSession

import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel

class LoginSessionInputState2(
    inputModels: List<ValidatedInput>,
) : LoginSessionInputState(inputModels) {

    override var isLoading: Boolean = false

    /**
     * While loading, the button and cancel are disabled and the spinner shows; otherwise both are
     * enabled.
     */
    override fun buildState(): LoadingButtonModel {
        return LoadingButtonModel(
            isEnabled = !isLoading,
            isLoading = isLoading,
            titleText = R.string.enter.toTextWrapper(),
            cancelButtonEnabled = !isLoading
        )
    }
}
