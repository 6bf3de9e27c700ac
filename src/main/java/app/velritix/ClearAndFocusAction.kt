package app.velritix

import android.view.View
import app.binding.RecyclerEditBinding
import app.common.util.applyText
import app.common.util.showKeyboard

/**
 * Empties the search field; only when it is not focused does it request focus and open the
 * keyboard.
 */
class ClearAndFocusAction(private val binding: RecyclerEditBinding): (View) -> Unit {
    override fun invoke(view: View) {
        binding.searchField.applyText("")

        if (!binding.searchField.isFocused) {
            binding.searchField.apply {
                requestFocus()
                showKeyboard()
            }
        }
    }
}
