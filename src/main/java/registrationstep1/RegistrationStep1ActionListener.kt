/*
 * A callback with no arguments that asks the fragment's view model to start registration.
 */
package registrationstep1

import com.welteza.app.ui.registrationStep1Flow.RegistrationStep1Fragment

class RegistrationStep1ActionListener(val fragment: RegistrationStep1Fragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.wannaRegister()
    }
}
