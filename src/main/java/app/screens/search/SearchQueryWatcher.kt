/*
 * Mirrors search field edits into the screens view model: after every change the text, or an empty
 * string for null, becomes the query, and the search icon is visible only while that text has
 * non-whitespace characters.
 */
package app.screens.search

import android.text.Editable
import android.text.TextWatcher
import app.binding.SearchListBinding
import app.common.util.ViewUtils
import com.welteza.app.ui.screensFlow.ScreensFragment

internal class SearchQueryWatcher(
    private val fragment: ScreensFragment,
    private val binding: SearchListBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val newQuery = s?.toString() ?: ""
        fragment.viewModel.query.value = newQuery
        ViewUtils.setVisible(binding.searchIcon, newQuery.isNotBlank())
    }
}
