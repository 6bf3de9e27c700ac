package app.pelbevo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dalvaza.BestExpressMapper
import app.common.util.getCurrentDateMillis
import app.config.AppSettings
import com.welteza.app.repository.BestExpressRepository
import app.ui.base3.BaseViewModel
import app.ui.base3.SingleEventLiveData
import adapter.ListItem
import com.welteza.app.ui.dalvaZa.BestExpressViewState
import com.welteza.app.ui.dalvaZa.LeaderDateState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class BestExpressViewModel(
    remoteSettingsGetter: AppSettings,
    private val repository: BestExpressRepository,
    private val contentMapper: BestExpressMapper,
) : BaseViewModel() {

    private var job: Job? = null

    val mutableDate = SingleEventLiveData<Long>()
    val date: LiveData<Long> = mutableDate

    private val mutableSelection = MutableLiveData<BestExpressViewState>()
    val selection: LiveData<BestExpressViewState> = mutableSelection

    private val mutableContent = MutableLiveData<List<ListItem>>()
    val content: LiveData<List<ListItem>> = mutableContent

    val state: LeaderDateState

    init {
        val settings = remoteSettingsGetter.infoFlow.value.additionalInfoSettings.dalvaZaSettings
        // Clamps today into startDate..endDate; e.g. range 100..200 with now 250 gives 200.
        val timestamp = getCurrentDateMillis().let {
            when {
                it > settings.endDate -> settings.endDate
                it < settings.startDate -> settings.startDate
                else -> it
            }
        }
        state = LeaderDateState(timestamp)
        loadForDate(timestamp)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a pending load from posting after the ViewModel is cleared.
        job?.cancel()
        job = null
    }

    internal fun loadForDate(timestamp: Long) {
        // Drops any earlier load so its late result cannot overwrite this date's content.
        job?.cancel()
        job = null
        job = launch {
            // The placeholder content and a cleared leader are published before fetching, so the
            // previous leader never stays visible.
            runCatching {
                mutableContent.postValue(contentMapper.items)
                state.leader = null
                mutableSelection.postValue(state)

                firstCall.tryDelay()

                repository.getLeaders(timestamp)
            }.onSuccess { leaders ->
                mutableContent.postValue(contentMapper.mapLeaders(leaders))
                // Only the first entry marked as mine becomes the leader; null if none is.
                val myLeader = leaders.find { it.isMine }
                state.leader = myLeader
                mutableSelection.postValue(state)
            }.exceptionOrNull()?.let { origin ->
                // A cancellation is only reported when it carries a cause
                val error = if (origin is CancellationException) origin.cause else origin
                // A cancellation without a cause posts nothing, leaving the placeholder content in
                // place.
                if (error != null) {
                    mutableContent.postValue(contentMapper.mapError(error))
                    state.leader = null
                    mutableSelection.postValue(state)
                }
            }
        }
    }
}
