/*
 * Fixed navigation command list: one photo selection with no image file and request code 1234.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.SelectPhotoNavCmd

val selectPhotoModuleTestNavCmdList: List<NavCmd> = listOf(
    SelectPhotoNavCmd(imageFile = null, requestCode = 1234)
)
