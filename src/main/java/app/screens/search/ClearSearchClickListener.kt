/*
 * Click handler that empties the search field, then focuses it and shows the keyboard only when it
 * is not already focused.
 */
package app.screens.search

import android.view.View
import app.binding.SearchListBinding
import app.common.util.ViewUtils
import app.common.util.showKeyboard

internal class ClearSearchClickListener(
    private val binding: SearchListBinding
) : (View) -> Unit {
    override fun invoke(p1: View) {
        ViewUtils.setInputText(binding.searchInput, "")
        val q = binding.searchInput
        if (!q.isFocused) {
            q.requestFocus()
            q.showKeyboard()
        }
    }
}
