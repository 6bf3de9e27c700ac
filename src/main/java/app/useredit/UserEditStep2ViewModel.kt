package app.useredit

import android.app.Application
import app.domain.auth.ChatRepository as UserEditRepository
import app.error.ErrorMessageMapper
import app.repository.impl.UserEditRepositoryImpl
import app.error2.NetworkErrorMapper2
import app.ui.input2.ValidatedInput
import app.ui.base3.InputsViewModel

class UserEditStep2ViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    userEditRepository: UserEditRepositoryImpl,
    errorMessageHandler: NetworkErrorMapper2,
) : InputsViewModel(application) {

    val userEditRepository: UserEditRepository = userEditRepository
    val errorMessageHandler: ErrorMessageMapper = errorMessageHandler

    /**
     * mutableInputs and inputs are the same object; WannaConfirmFunction sets processing through
     * mutableInputs.
     */
    val mutableInputs = ConfirmItems(inputModels)
    override val inputs: ConfirmItems = mutableInputs

    /**
     * Must stay below the property initializers, which run in order; any earlier and inputs would
     * still be unset.
     */
    init {
        updateViewState()
    }
}
