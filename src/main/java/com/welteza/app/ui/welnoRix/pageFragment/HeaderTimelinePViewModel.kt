package com.welteza.app.ui.welnoRix.pageFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.welteza.app.model.Status
import com.welteza.app.repository.TimelineRepository
import com.welteza.app.ui.welnoRix.mapper.TimelineContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

/**
 * Timeline page of the match header: a loading row until the first timeline arrives, then its
 * rows. A failed refresh keeps the rows already shown.
 */
class HeaderTimelinePViewModel(
    private val repository: TimelineRepository,
    private val mapper: TimelineContentMapper,
) : BaseViewModel() {

    private val viewItemsImpl = MediatorLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> = viewItemsImpl

    init {
        viewItemsImpl.value = mapper.mapLoading()
        viewItemsImpl.addSource(repository.timelineLiveData) { resource ->
            val timeline = resource?.data
            if (resource?.status == Status.SUCCESS && timeline != null) {
                viewItemsImpl.value = mapper.mapSuccess(timeline)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        repository.kill()
    }
}
