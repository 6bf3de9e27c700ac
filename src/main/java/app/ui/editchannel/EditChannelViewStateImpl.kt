/*
 * Mutable view state whose loading flag chooses between two prebuilt OK button models; its
 * constructor pre-fills the channel field.
 */
package app.ui.editchannel

import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R

class EditChannelViewStateImpl(
    inputModels: List<ValidatedInput>,
    initialChannel: String,
) : EditChannelViewState(inputModels) {

    private val clickableButtonState = LoadingButtonModel.LoadingButtonModelFactory.clickableOfResource(R.string.ok)
    private val loadingButtonState = LoadingButtonModel.LoadingButtonModelFactory.loadingOfResource(R.string.ok)

    /**
     * The view model sets and clears this flag, and the dialog reads it through isLoading and
     * buttonState.
     */
    var loading: Boolean = false

    override val isLoading: Boolean
        get() = loading

    override val buttonState: LoadingButtonModel
        get() = when {
            loading -> loadingButtonState
            else -> clickableButtonState
        }

    init {
        setValueById(R.id.channel_edit_text, initialChannel)
    }
}
