package emailconfirm

import actions.ErrorDialogParams
import android.app.Application
import app.common.util.getStringOrEmpty
import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper

/**
 * Form of the e-mail confirmation: while the code is being sent only the progress shows, a failed
 * send shows the error view, then the code field and the confirm button.
 */
class EmailConfirmViewState(
    inputModels: List<ValidatedInput>,
    application: Application,
    email: String,
) : ValidatedInputs(inputModels) {

    enum class Status { LOADING, CONTENT, ERROR }

    var status = Status.LOADING

    /** The confirmation request is running. */
    var isLoading = false

    var errorParams: ErrorDialogParams? = null

    val isContentVisible: Boolean
        get() = status == Status.CONTENT

    val isErrorVisible: Boolean
        get() = status == Status.ERROR

    val isProgressVisible: Boolean
        get() = status == Status.LOADING

    val titleText: String = application.getStringOrEmpty(R.string.settings_email_action_verify_subtitle)
        .replace("[EMAIL]", email)

    val buttonModel: LoadingButtonModel
        get() = LoadingButtonModel(
            isLoading = isLoading,
            textWrapper = R.string.confirm.toTextWrapper(),
            viewClickable = !isLoading,
        )
}
