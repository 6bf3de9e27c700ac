/*
 * A zero-argument action that launches the confirm coroutine on the step-two view model, only when
 * focusAndScrollDefault returns true.
 */
package app.useredit

import com.welteza.app.ui.userEditStep2.UserEditStep2Fragment
import kotlin.Unit
import kotlinx.coroutines.launch

class ConfirmAction(private val fragment: UserEditStep2Fragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel

        if (viewModel.focusAndScrollDefault()) {
            viewModel.launch(block = WannaConfirmFunction(viewModel))
        }
    }
}
