package app.briremex

import android.view.View
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
import com.welteza.app.ui.brireMexFlow.BrireMexFragment

class SearchMatchesClickListener(val fragment: BrireMexFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = fragment.mainViewModel
        // searchSource is read on each click, so the current source is used.
        viewModel.navigate(SearchMatchesNavCmd(viewModel.searchSource, true, true))
    }
}
