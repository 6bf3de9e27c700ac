/*
 * Writes the agreement checkbox state into the view model's form state and notifies observers only
 * when the stored value actually changes.
 */
package pelbeNex

import android.widget.CompoundButton
import com.welteza.app.ui.identificationFlow.form.PelbeNexFragment

class AgreementCheckListener(
    private val fragment: PelbeNexFragment,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.let { viewModel ->
            val state = viewModel.formState
            if (state.isAgreed != isChecked) {
                state.isAgreed = isChecked
                viewModel.notifyStateChanged()
            }
        }
    }
}
