/*
 * Contract for building the photo-source option rows for a request code.
 */
package com.welteza.app.ui.selectPhotoFlow.mapper

import com.welteza.app.uiCore.listCore.FlexibleItem

interface SelectPhotoContentMapper {
    fun mapItems(requestCode: Int): List<FlexibleItem>
}
