/*
 * Turns the stored match filter into check-mark flags for the time options and exposes them as
 * LiveData. Each filter the store's flow emits is mapped to one Emitter, whose flags compare the
 * filter's timeFilter against each TimeFilter constant.
 */
package app.timefilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.callbacks3.UserEventListener
import app.domain.auth.ChampMatchesFilterStore
import app.ui.base3.BaseViewModel
import com.welteza.app.model.TimeFilter
import kotlinx.coroutines.flow.map

class TimeFilterViewModel(
    val appReport: UserEventListener,
    val champMatchesFilterRepository: ChampMatchesFilterStore
) : BaseViewModel() {

    /**
     * Each flag is true only when timeFilter equals its own constant. For example, FOR_6H sets
     * only icon6hVisible. A value that matches none of the seven leaves every flag false. With
     * timeoutInMs = 0, collection of the flow stops as soon as the LiveData has no active
     * observer.
     */
    val filterState: LiveData<Emitter> = champMatchesFilterRepository.filterFlow()
        .map { filter ->
            val timeFilter = filter.timeFilter

            Emitter(
                    icon3dVisible = timeFilter == TimeFilter.FOR_3D,
                    icon2hVisible = timeFilter == TimeFilter.FOR_2H,
                    icon6hVisible = timeFilter == TimeFilter.FOR_6H,
                    icon12hVisible = timeFilter == TimeFilter.FOR_12H,
                    icon24hVisible = timeFilter == TimeFilter.FOR_24H,
                    iconWeekVisible = timeFilter == TimeFilter.FOR_WEEK,
                    iconTodayVisible = timeFilter == TimeFilter.TODAY
            )
        }
        .asLiveData(timeoutInMs = 0L)
}

/**
 * Which time option shows its check mark; at most one is true.
 */
data class Emitter(
    val icon3dVisible: Boolean,
    val icon2hVisible: Boolean,
    val icon6hVisible: Boolean,
    val icon12hVisible: Boolean,
    val icon24hVisible: Boolean,
    val iconWeekVisible: Boolean,
    val iconTodayVisible: Boolean
)
