/*
 * Copies each edit of the search field into the fragment's sports view model query. It shows the
 * clear icon only while the text has non-whitespace content.
 */
package app.velritix

import android.text.Editable
import android.text.TextWatcher
import databinding.FragmentConfigureSportsBinding
import app.common.util.setVisible
import com.welteza.app.ui.velriTixFlow.VelriTixFragment

class SearchTextWatcher(
        private val fragment: VelriTixFragment,
        private val binding: FragmentConfigureSportsBinding,
): TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // A null editable becomes an empty query, which also hides the clear icon.
        val query = editable?.toString().orEmpty()

        fragment.sportsViewModel.searchQuery.value = query
        binding.searchCloseImageView.setVisible(query.isNotBlank())
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        // will be ignored
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // will be ignored
    }
}
