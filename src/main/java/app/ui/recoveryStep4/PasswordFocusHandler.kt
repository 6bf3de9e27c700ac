/*
 * Acts as a View callback that submits the new password. It proceeds only when focusIfInvalid
 * returns true and the model is not already in progress. It then reads the password field's text
 * and runs wannaReady in the view model's coroutine scope.
 */
package app.ui.recoveryStep4

import android.view.View
import com.welteza.app.uiCore.input.FocusStrategy
import com.welteza.app.kz.R
import com.welteza.app.ui.recoveryStep4.RecoveryStep4Fragment
import kotlinx.coroutines.launch

internal class PasswordFocusHandler(private val fragment: RecoveryStep4Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            if (stepViewModel.focusIfInvalid(FocusStrategy.FOCUS)) {
                val stepModel = stepViewModel.currentInputs

                // This skips starting a second submission while the model still reports one in
                // progress.
                if(!stepModel.inProgress) {
                    val password = stepModel.getTextById(R.id.password_edit_text)
                    stepViewModel.launch { wannaReady(stepViewModel, password) }
                }
            }
        }
    }
}
