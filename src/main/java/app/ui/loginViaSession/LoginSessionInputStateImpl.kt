package app.ui.loginViaSession

import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel

class LoginSessionInputStateImpl(
    inputModels: List<ValidatedInput>,
) : LoginSessionInputState(inputModels) {

    override var isLoading: Boolean = false

    /**
     * While loading, the button is disabled and not clickable and the spinner shows; otherwise it
     * is enabled and clickable.
     */
    override fun buildState(): LoadingButtonModel {
        return LoadingButtonModel(
            enabled = !isLoading,
            isLoading = isLoading,
            textWrapper = R.string.enter.toTextWrapper(),
            viewClickable = !isLoading
        )
    }
}
