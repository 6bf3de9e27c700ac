/*
 * Copies the agreement checkbox into the view model's registration state. It notifies observers
 * only when the value actually differs, so an unchanged value causes no extra update.
 */
package registrationstep1

import android.widget.CompoundButton
import com.welteza.app.ui.registrationStep1Flow.RegistrationStep1Fragment

class RegistrationStep1CheckedListener(val fragment: RegistrationStep1Fragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        with(fragment.viewModel.registrationState) {
            val stateAgreed = agreed
            if (stateAgreed != isChecked) {
                agreed = isChecked
                fragment.viewModel.notifyStateChanged()
            }
        }
    }
}
