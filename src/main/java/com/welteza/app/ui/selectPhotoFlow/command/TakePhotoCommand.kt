/*
 * Launches the camera through EasyImage from the given fragment, tagging the capture with the
 * stored request code.
 */
package com.welteza.app.ui.selectPhotoFlow.command

import androidx.fragment.app.Fragment
import java.io.Serializable
import pl.aprilapps.easyphotopicker.EasyImage

internal data class TakePhotoCommand(private val requestCode: Int) : SelectPhotoCommand, Serializable {

    override fun execute(fragment: Fragment) {
        EasyImage.openCameraForImage(fragment, requestCode)
    }
}
