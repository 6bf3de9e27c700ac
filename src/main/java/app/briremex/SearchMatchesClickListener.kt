package app.briremex

import android.view.View
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
import com.welteza.app.ui.brireMexFlow.BrireMexFragment

class SearchMatchesClickListener(val fragment: BrireMexFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = fragment.mainViewModel
        // The search is opened with the view model's screen as its source.
        viewModel.navigate(SearchMatchesNavCmd(viewModel.screen, true, true))
    }
}
