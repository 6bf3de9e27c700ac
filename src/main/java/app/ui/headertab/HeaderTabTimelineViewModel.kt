/*
 * Turns the timeline repository's resource flow into a LiveData list of items. The status of each
 * emission picks loading, timeline or error items from the factory. The repository is public so
 * the fragment can call touch on it.
 */
package app.ui.headertab

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Status
import kotlinx.coroutines.flow.map
import adapter.ListItem
import app.domain.auth.TimelineRepository
import app.timeline.TimelineItemsFactory
import app.domain.auth.getTimelineFlow

class HeaderTabTimelineViewModel(
    val timelineRepository: TimelineRepository,
    private val timelineContentMapper: TimelineItemsFactory
) : BaseViewModel() {

    /**
     * With timeoutInMs = 0 the flow is cancelled as soon as the last observer leaves, and it is
     * collected again when one returns.
     */
    val state: LiveData<List<ListItem>> = timelineRepository.getTimelineFlow().map { resource ->
        when (resource.status) {
            Status.LOADING -> timelineContentMapper.getLoadingItems()
            Status.SUCCESS -> timelineContentMapper.getTimelineItems(resource.requireData())
            Status.ERROR -> timelineContentMapper.getErrorItems(resource.error)
        }
    }.asLiveData(timeoutInMs = 0L)
}
