/*
 * Submits the new password when the view is clicked. Once focusAndScrollDefault passes, it
 * launches a coroutine in RegistrationStep2ViewModel that puts the button into its loading state
 * and hands the password text plus registrationResult to registrationRepository. On success it
 * sets passwordSaved and navigates to AuthFinishNavCmd; on failure it clears loading and posts a
 * mapped error.
 */
package app.dorravex

import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.ui.dorraVex.RegistrationStep2Fragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class RegistrationStep2ClickListener(private val fragment: RegistrationStep2Fragment): (View) -> Unit {

    override fun invoke(it: View) {
        with(fragment.viewModel as RegistrationStep2ViewModel) {
            if (!focusAndScrollDefault()) return
            launch {
                runCatching {
                    // In RegistrationStep2Content, true here means loading: the button shows
                    // progress and stops being clickable until a result arrives.
                    content.submitEnabled = true
                    notifyStateChanged()

                    val password = content.getTextById(R.id.new_password_edit_text)
                    registrationRepository.handleResult(registrationResult, password)

                }.onSuccess {
                    passwordSaved = true
                    content.submitEnabled = false
                    notifyStateChanged()
                    navigate(AuthFinishNavCmd)


                }.onFailure { throwable ->
                    val err = if (throwable is CancellationException) throwable.cause else throwable
                    // A CancellationException without a cause gives null, so a plain cancellation
                    // leaves submitEnabled true and posts nothing.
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
