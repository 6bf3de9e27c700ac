/*
 * The view model for the second edit step. It holds the confirm inputs, the repository that
 * finishes the edit and the error mapper, and WannaConfirmFunction uses all of them directly.
 */
package app.useredit

import android.app.Application
import app.domain.auth.ChatRepository
import app.error.ErrorMessageMapper
import app.repository.impl.UserEditRepositoryImpl
import app.error2.NetworkErrorMapper2
import app.ui.input2.ValidatedInput
import app.ui.base3.FocusViewModel

class UserEditStep2ViewModel internal constructor(
    application: Application,
    inputModels: List<ValidatedInput>,
    userEditRepository: UserEditRepositoryImpl,
    errorMessageHandler: NetworkErrorMapper2,
) : FocusViewModel<UserEditStepItems>(application) {

    val userEditRepository: ChatRepository = userEditRepository
    val errorMessageHandler: ErrorMessageMapper = errorMessageHandler

    val mutableInputs = ConfirmItems(inputModels)
    /**
     * Both properties refer to the same ConfirmItems instance.
     */
    val inputs: ConfirmItems = mutableInputs

    override fun getValidatedInputs(): UserEditStepItems = inputs

    /**
     * This runs after the property initializers above, so inputs is already set when the initial
     * button state is published; moving it above them would publish it before inputs exists.
     */
    init {
        notifyStateChanged()
    }
}
