package app.timefilter

import androidx.appcompat.widget.j_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.callbacks3.UserEventListener
import app.domain.auth.TalleNixFilterStore
import app.ui.base3.BaseViewModel
import com.welteza.app.model.TimeFilter
import kotlinx.coroutines.flow.map

/**
 * Exposes the stored time filter as one boolean flag per option.
 */
class TimeFilterViewModel(
    private val appReport: UserEventListener,
    private val talleNixFilterRepository: TalleNixFilterStore
) : BaseViewModel() {
    private val timeFilterMapper = j_2()

    /**
     * A zero timeout stops collecting the store as soon as no observer is active, and collection
     * restarts on the next observer.
     */
    val filterState: LiveData<Emitter> = talleNixFilterRepository.filterFlow()
        .map { filter ->
            val timeFilter = filter.timeFilter

            // At most one flag is true. A filter value not listed here leaves all flags false.
            Emitter(
                    isMatchFor3d = timeFilter == TimeFilter.FOR_3D,
                    isMatchFor2h = timeFilter == TimeFilter.FOR_2H,
                    isMatchFor6h = timeFilter == TimeFilter.FOR_6H,
                    isMatchFor12h = timeFilter == TimeFilter.FOR_12H,
                    isMatchFor24h = timeFilter == TimeFilter.FOR_24H,
                    isMatchForWeek = timeFilter == TimeFilter.FOR_WEEK,
                    isMatchForToday = timeFilter == TimeFilter.TODAY
            )
        }
        .asLiveData(timeoutInMs = 0L)
}
