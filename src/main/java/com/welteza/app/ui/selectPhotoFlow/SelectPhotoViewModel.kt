/*
 * Holds the photo-selection items, which are mapped once from the request code when the view model
 * is created. postValue hands them to the dialog's observer on the main thread.
 */
package com.welteza.app.ui.selectPhotoFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.ui.selectPhotoFlow.mapper.SelectPhotoContentMapper
import com.welteza.app.uiCore.BaseViewModelNew
import com.welteza.app.uiCore.listCore.FlexibleItem

class SelectPhotoViewModel(
    mapper: SelectPhotoContentMapper,
    requestCode: Int
): BaseViewModelNew() {

    private val _viewItems = MutableLiveData<List<FlexibleItem>?>()
    val viewItems: LiveData<List<FlexibleItem>?> = _viewItems

    init {
        _viewItems.postValue(mapper.mapItems(requestCode))
    }
}
