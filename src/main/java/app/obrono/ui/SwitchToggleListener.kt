/*
 * A click callback that flips the checked state of the binding's switchCompat each time it is
 * called, whichever view was clicked.
 */
package app.obrono.ui

import android.view.View
import databinding.FragmentCustomApiSignBinding

class SwitchToggleListener(private val binding: FragmentCustomApiSignBinding) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val switchView = binding.switchCompat
        switchView.isChecked = !switchView.isChecked
    }
}
