package app.obrono.ui

import android.view.View
import bindings.ItemCustomApiSignBinding

class SwitchToggleListener(private val binding: ItemCustomApiSignBinding) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val switchView = binding.switchView
        // Setting isChecked fires any checked-change listener attached to the switch.
        switchView.isChecked = !switchView.isChecked
    }
}
