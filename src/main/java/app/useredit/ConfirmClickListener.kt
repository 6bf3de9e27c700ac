/*
 * A click handler that ignores its view and launches the confirm coroutine, only when
 * focusAndScrollDefault returns true.
 */
package app.useredit

import android.view.View
import com.welteza.app.ui.userEditStep2.UserEditStep2Fragment
import kotlinx.coroutines.launch

class ConfirmClickListener(private val fragment: UserEditStep2Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.viewModel

        if (viewModel.focusAndScrollDefault()) {
            viewModel.launch(block = WannaConfirmFunction(viewModel))
        }
    }
}
