/*
 * Builds the two rows of the photo-source menu, take photo first and select from device second.
 * Each row is a ListSimpleItem with localized text and a command bound to the same request code,
 * so whichever row the user picks reports its result under that one code.
 */
package com.welteza.app.ui.selectPhotoFlow.mapper

import android.app.Application
import com.welteza.app.R
import com.welteza.app.ui.common.item.ListSimpleItem
import com.welteza.app.ui.selectPhotoFlow.command.SelectFromDeviceCommand
import com.welteza.app.ui.selectPhotoFlow.command.TakePhotoCommand
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.getStringSafety

internal class SelectPhotoContentMapperImpl(private val application: Application) : SelectPhotoContentMapper {

    override fun mapItems(requestCode: Int): List<FlexibleItem> {
        return mutableListOf<FlexibleItem>().apply {
            // Both rows pass the same two boolean flags; only the text and the command differ.
            add(
                ListSimpleItem(
                    application.getStringSafety(R.string.take_photo),
                    true,
                    false,
                    TakePhotoCommand(requestCode)
                )
            )
            add(
                ListSimpleItem(
                    application.getStringSafety(R.string.select_from_device),
                    true,
                    false,
                    SelectFromDeviceCommand(requestCode)
                )
            )
        }
    }
}
