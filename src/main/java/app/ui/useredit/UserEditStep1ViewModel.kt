/*
 * Creates the step-one state from the input models and the bundle and hands it to FocusViewModel
 * through getValidatedInputs. It also keeps the error mapper and the repository that
 * NextClickFunction uses for the request and its failures.
 */
package app.ui.useredit

import android.app.Application
import app.ui.base3.FocusViewModel
import com.welteza.app.model.UserEditBundle
import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import app.repository.impl.UserEditRepositoryImpl
import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.domain.auth.ChatRepository

class UserEditStep1ViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    userEditBundle: UserEditBundle,
    errorMessageHandler: NetworkErrorMapper2,
    userEditRepository: UserEditRepositoryImpl,
) : FocusViewModel<UserEditStep1BaseState>(application) {

    /**
     * These are exposed as interface types, so callers see ErrorMessageMapper and
     * ChatRepository rather than the concrete classes.
     */
    val errorMessageHandler: ErrorMessageMapper = errorMessageHandler

    val userEditRepository: ChatRepository = userEditRepository

    /**
     * Property initializers run in order, so this is built before the init block below calls
     * notifyStateChanged.
     */
    val state = UserEditStep1State(inputModels, userEditBundle)

    /**
     * This returns the same object that NextClickFunction changes, so the base class sees every
     * update to it.
     */
    override fun getValidatedInputs(): UserEditStep1BaseState = state

    init {
        // Publishes the pre-filled values once, as soon as the view model is created.
        notifyStateChanged()
    }
}
