package talnevo

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.callbacks3.UserEventListener
import app.domain.auth.FavouriteMatchesFilterRepository
import app.ui.base3.BaseViewModel
import com.welteza.app.model.MatchTypeFilter
import com.welteza.app.model.FavouriteMatchesFilter
import com.welteza.app.model.TimeFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * View model of the favourite matches filter sheet. filterFlow holds the pending filter, starting
 * from the stored one; only the sheet's Show button writes it to filterStore.
 */
class FavouriteMatchesFilterViewModel(
    val appReport: UserEventListener,
    favouriteMatchesFilterStore: FavouriteMatchesFilterRepository
) : BaseViewModel() {

    val filterStore: FavouriteMatchesFilterRepository = favouriteMatchesFilterStore

    val filterFlow: MutableStateFlow<FavouriteMatchesFilter> = MutableStateFlow(favouriteMatchesFilterStore.getFilter())

    /** The pending filter as the sheet's switch, time option and row states. */
    val settingsLiveData: LiveData<FavouriteMatchesFilterSettings> = filterFlow
        .map { filter ->
            val full = filter as? FavouriteMatchesFilter.Full
            FavouriteMatchesFilterSettings(
                isMatchTypeOnlyLive = filter.matchTypeFilter == MatchTypeFilter.ONLY_LIVE,
                isHideCompletedChecked = filter.hideCompleted,
                isOnlyWithVideoChecked = filter.onlyWithVideo,
                isOnlyWithTimelineChecked = full?.onlyWithTimeline == true,
                isOnlyWithStatisticsChecked = full?.onlyWithStatistics == true,
                // At most one time option is marked: the one the pending filter holds.
                isTimeFilterTodayVisible = filter.timeFilter == TimeFilter.TODAY,
                isTimeFilter2hVisible = filter.timeFilter == TimeFilter.FOR_2H,
                isTimeFilter6hVisible = filter.timeFilter == TimeFilter.FOR_6H,
                isTimeFilter12hVisible = filter.timeFilter == TimeFilter.FOR_12H,
                isTimeFilter24hVisible = filter.timeFilter == TimeFilter.FOR_24H,
                isTimeFilter3dVisible = filter.timeFilter == TimeFilter.FOR_3D,
                isTimeFilterWeekVisible = filter.timeFilter == TimeFilter.FOR_WEEK,
                // Only a Full filter has the timeline and statistics switches.
                isOnlyWithStatisticsEnabled = full != null,
                isOnlyWithTimelineEnabled = full != null,
                isConfigureSportsEnabled = true
            )
        }
        .asLiveData(timeoutInMs = 0L)
}

data class FavouriteMatchesFilterSettings(
    val isMatchTypeOnlyLive: Boolean,
    val isHideCompletedChecked: Boolean,
    val isOnlyWithVideoChecked: Boolean,
    val isOnlyWithTimelineChecked: Boolean,
    val isOnlyWithStatisticsChecked: Boolean,
    val isTimeFilterTodayVisible: Boolean,
    val isTimeFilter2hVisible: Boolean,
    val isTimeFilter6hVisible: Boolean,
    val isTimeFilter12hVisible: Boolean,
    val isTimeFilter24hVisible: Boolean,
    val isTimeFilter3dVisible: Boolean,
    val isTimeFilterWeekVisible: Boolean,
    val isOnlyWithStatisticsEnabled: Boolean,
    val isOnlyWithTimelineEnabled: Boolean,
    val isConfigureSportsEnabled: Boolean
)
