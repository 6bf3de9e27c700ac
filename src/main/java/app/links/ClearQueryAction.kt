/*
 * Click handler that clears the search field and, if the field is not focused, focuses it and
 * opens the keyboard so a new query can be typed at once.
 */
package app.links

import android.view.View
import app.binding.ListScreenBinding
import app.common.util.ViewUtils
import app.common.util.showKeyboard

class ClearQueryAction(private val binding: ListScreenBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        ViewUtils.setInputText(binding.searchEditText.internalEditText, "")
        binding.searchEditText.internalEditText.run {
            // Focus and keyboard are only requested when focus is missing, so repeated taps on an
            // already focused field do nothing more.
            if (!isFocused) {
                requestFocus()
                showKeyboard()
            }
        }
    }
}
