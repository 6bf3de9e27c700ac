/*
 * Builds the dialog's rows once, when the view model is created, by passing the repository's
 * weeks, selected week and current week through the mapper. A chosen week is written back to the
 * repository only. The rows are not rebuilt here afterwards.
 */
package com.welteza.app.ui.euroDriveFlow.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.Week
import com.welteza.app.repository.EuroDriveRepository
import com.welteza.app.ui.euroDriveFlow.dialogs.mapper.WeekSelectionDialogContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

class WeekSelectionDialogViewModel(
    private val repository: EuroDriveRepository,
    mapper: WeekSelectionDialogContentMapper
) : BaseViewModel() {

    private val _items = MutableLiveData<List<FlexibleItem>>()
    val items: LiveData<List<FlexibleItem>> = _items

    init {
        val selectedWeek = repository.selectedWeek
        val currentWeek = repository.currentWeek
        // Set synchronously, so the first observer already receives the full list.
        _items.value = mapper.map(
            repository.weeks,
            selectedWeek,
            currentWeek
        )
    }

    fun setNewSelectedWeek(week: Week) {
        // The items keep the old checked state, because the dialog closes right after this call.
        repository.setSelectedWeek(week)
    }
}
