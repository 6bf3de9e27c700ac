/*
 * Text watcher that acts only once an edit is complete: it pushes the whole field text into the
 * view model's query state and toggles the search icon.
 */
package app.links

import android.text.Editable
import android.text.TextWatcher
import com.welteza.app.ui.linksFlow.LinksFragment
import app.binding.ListScreenBinding
import app.common.util.ViewUtils

class LinkQueryWatcher(
    private val fragment: LinksFragment,
    private val binding: ListScreenBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty string, so the query state never receives null.
        val text = s?.toString().orEmpty()
        fragment.viewModel.queryState.value = text
        // For example, "  " hides the icon while "a" shows it, because isNotBlank ignores
        // whitespace.
        ViewUtils.setVisible(binding.searchIcon, text.isNotBlank())
    }
}
