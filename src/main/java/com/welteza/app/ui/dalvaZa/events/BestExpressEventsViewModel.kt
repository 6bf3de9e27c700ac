package com.welteza.app.ui.dalvaZa.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.repository.BestExpressRepository
import com.welteza.app.ui.dalvaZa.mapper.BestExpressEventsContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

class BestExpressEventsViewModel(
    repository: BestExpressRepository,
    mapper: BestExpressEventsContentMapper,
    number: Int,
) : BaseViewModel() {

    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    /**
     * The leader is loaded once, at creation; postValue sets the list from any thread and delivers
     * it on the main thread.
     */
    init {
        val leader = repository.getLeaderByNumber(number)
        _viewItems.postValue(mapper.mapEvents(leader))
    }
}
