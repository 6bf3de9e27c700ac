/*
 * Sends every finished edit of the search text to the view model's query, with null sent as empty;
 * the other callbacks do nothing.
 */
package app.ui.myTickets

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(
    private val fragment: MyTicketsFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) = fragment.viewModel.updateQuery(s?.toString() ?: "")
}
