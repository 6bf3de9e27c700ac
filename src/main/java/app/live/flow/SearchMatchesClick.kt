/*
 * Click handler that builds a search navigation command and passes it to navigate on the
 * fragment's view model.
 */
package app.live.flow

import android.view.View
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
import com.welteza.app.ui.liveFlow.LiveFragment

class SearchMatchesClick(private val fragment: LiveFragment) : (View) -> Unit {
    override fun invoke(view: View) = with(fragment.viewModel) {
        // Opens match search tagged with the live screen.
        navigate(
            SearchMatchesNavCmd(
                screen = LiveViewModel.LIVE_SCREEN,
                isInitialColorConfigAlways = true,
            )
        )
    }
}
