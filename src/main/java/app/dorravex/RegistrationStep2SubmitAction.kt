/*
 * Runs the same password submission as RegistrationStep2ClickListener, but as a no-argument action
 * that takes no View. Both paths mutate the shared content and flag of RegistrationStep2ViewModel
 * in the same order.
 */
package app.dorravex

import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.ui.dorraVex.RegistrationStep2Fragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class RegistrationStep2SubmitAction(private val fragment: RegistrationStep2Fragment): () -> Unit {

    override fun invoke() {
        with(fragment.viewModel as RegistrationStep2ViewModel) {
            // If this returns false, the action ends before any state changes or any coroutine
            // starts.
            if (!focusAndScrollDefault()) return
            launch {
                runCatching {
                    content.submitEnabled = true
                    notifyStateChanged()

                    val password = content.getTextById(R.id.new_password_edit_text)
                    registrationRepository.handleResult(registrationResult, password)

                }.onSuccess {
                    // passwordSaved is set before navigating, so onCleared later skips the
                    // security popup.
                    passwordSaved = true
                    content.submitEnabled = false
                    notifyStateChanged()
                    navigate(AuthFinishNavCmd)


                }.onFailure { throwable ->
                    val err = if (throwable is CancellationException) throwable.cause else throwable
                    // A bare cancellation has no cause, so it skips this block and the loading
                    // state set above stays on.
                    err?.let {
                        content.submitEnabled = false
                        notifyStateChanged()
                        postError(errorMessageHandler.map(it))
                    }
                }
            }
        }
    }
}
