package app.ellabex

import adapter.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.domain.auth.TimelineRepository
import app.timeline.TimelineItemsFactory
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Status
import kotlinx.coroutines.flow.map

/**
 * The timeline screen of one match: the polled timeline turned into list items.
 */
class TimelineViewModel(
    timelineRepository: TimelineRepository,
    itemsFactory: TimelineItemsFactory,
) : BaseViewModel() {

    val items: LiveData<List<ListItem>> = timelineRepository.timelineFlow.map { resource ->
        when (resource.status) {
            Status.LOADING -> itemsFactory.getLoadingItems()
            Status.ERROR -> itemsFactory.getErrorItems(resource.error)
            Status.SUCCESS -> itemsFactory.getTimelineItems(resource.requireData())
        }
    }.asLiveData(coroutineContext)

    /** The retry of the error item: loads the timeline again at once. */
    val backHandler = RetryHandler(timelineRepository)

    class RetryHandler(private val timelineRepository: TimelineRepository) {
        fun handle() = timelineRepository.touch()
    }
}
