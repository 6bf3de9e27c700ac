/*
 * Tap handler that flips the only-with-video filter and keeps the other filter fields. It reports
 * a ClickFilterVideoEvent carrying the current screen and the new, flipped value, then calls
 * hideOrdinarItem on the fragment.
 */
package app.talleNix

import android.view.View
import app.analytics.events.ClickFilterVideoEvent
import com.welteza.app.ui.talleNixFlow.TalleNixFragment

class VideoFilterClickHandler(
    private val fragment: TalleNixFragment
) : (View) -> Unit {

    override fun invoke(location: View) {
        with(fragment.viewModel) {
            with(champMatchesFilterRepository) {
                val curFilter = getFilter()
                val toggledState = !curFilter.onlyWithVideo
                setFilter(curFilter.copy(onlyWithVideo = toggledState))
                appReport.report(
                    ClickFilterVideoEvent(
                        screen = screen,
                        enabled = toggledState
                    )
                )
            }
        }
        fragment.hideOrdinarItem()
    }
}
