/*
 * Keeps the state of registration step 2: the content model, the services used to submit the
 * password, and the passwordSaved flag. The click listeners and the submit action drive it through
 * its public members. If it is cleared while passwordSaved is still false, it removes an entry
 * from the router and then navigates with AdditionalSecurityPopupNavCmd and a fixed code.
 */
package app.dorravex

import android.app.Application
import app.actions.NavCmdRouter
import app.domain.auth.RegistrationService
import app.error.ErrorMessageMapper
import app.ui.base3.FocusViewModel
import app.ui.input2.ValidatedInput
import com.welteza.app.model.RegistrationResult
import com.welteza.app.model.navCmd.AdditionalSecurityPopupNavCmd

class RegistrationStep2ViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    private val mainNavCmdPipeline: NavCmdRouter,
    val registrationResult: RegistrationResult,
    val errorMessageHandler: ErrorMessageMapper,
    val registrationRepository: RegistrationService
) : FocusViewModel<RegistrationStep2ContentBase>(application) {

    var passwordSaved = false

    val content = RegistrationStep2Content(inputModels)
    /**
     * Same instance as content; getValidatedInputs hands it out under the base type.
     */
    val contentRef: RegistrationStep2Content = content

    /**
     * Publishes the starting state as soon as the view model is built.
     */
    init {
        notifyStateChanged()
    }

    override fun getValidatedInputs(): RegistrationStep2ContentBase = contentRef

    override fun onCleared() {
        super.onCleared()

        if (!passwordSaved) {
            mainNavCmdPipeline.remove()
            mainNavCmdPipeline.navigateWithCode(
                code = 45_932,
                navCmd = AdditionalSecurityPopupNavCmd,
            )
        }
    }

}
