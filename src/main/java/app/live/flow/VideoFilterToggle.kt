/*
 * Click handler that flips onlyWithVideo by reading the store's filter and saving a copy with the
 * flag inverted. It then reports the new state to analytics and calls hideOrdinarItem.
 */
package app.live.flow

import android.view.View
import com.welteza.app.ui.liveFlow.LiveFragment
import app.analytics.events.ClickFilterVideoEvent

class VideoFilterToggle(private val fragment: LiveFragment) : (View) -> Unit {
    override fun invoke(view: View) = with(fragment) {
        val viewModel = viewModel
        val iLiveMatchesFilterStore =
            viewModel.liveMatchesFilterRepository
        val filterDataModel = iLiveMatchesFilterStore.getFilter()
        // checked is the new value. Example: a filter with video off is saved with video on and
        // logged as enabled = true.
        val checked = !filterDataModel.onlyWithVideo
        val newFilterDataModel = filterDataModel
            .copy(onlyWithVideo = checked)
        iLiveMatchesFilterStore.setFilter(newFilterDataModel)
        viewModel.analytics.onEvent(
            ClickFilterVideoEvent(
                screen = LiveViewModel.LIVE_SCREEN,
                enabled = checked
            )
        )
        hideOrdinarItem()
    }
}
