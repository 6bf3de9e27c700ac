/*
 * Click handler for the sports search: it empties the search field, then focuses it and raises the
 * keyboard.
 */
package app.velritix

import android.view.View
import databinding.FragmentConfigureSportsBinding
import app.common.util.applyText
import app.common.util.showKeyboard

class ClearAndFocusAction(private val binding: FragmentConfigureSportsBinding): (View) -> Unit {
    override fun invoke(view: View) {
        binding.searchEditText.applyText("")

        // Focus and keyboard are only requested when the field does not already have focus.
        if (!binding.searchEditText.isFocused) {
            binding.searchEditText.apply {
                requestFocus()
                showKeyboard()
            }
        }
    }
}
