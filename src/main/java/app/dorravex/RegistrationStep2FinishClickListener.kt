/*
 * Leaves step 2 by navigating straight to AuthFinishNavCmd without submitting, so passwordSaved
 * stays false.
 */
package app.dorravex

import android.view.View
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.ui.dorraVex.RegistrationStep2Fragment

class RegistrationStep2FinishClickListener(private val fragment: RegistrationStep2Fragment): (View) -> Unit {

    override fun invoke(it: View) {
        with(fragment.viewModel as RegistrationStep2ViewModel) {
            navigate(AuthFinishNavCmd)
        }
    }
}
