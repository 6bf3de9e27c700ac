/*
 * A click callback that ignores the clicked view and asks the fragment's view model to start
 * registration.
 */
package registrationstep1

import android.view.View
import com.welteza.app.ui.registrationStep1Flow.RegistrationStep1Fragment

class RegistrationStep1ClickListener(val fragment: RegistrationStep1Fragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.wannaRegister()
    }
}
