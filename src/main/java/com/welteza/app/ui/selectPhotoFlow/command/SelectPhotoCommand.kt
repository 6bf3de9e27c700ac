/*
 * Single action that a photo-source choice performs against a hosting fragment.
 */
package com.welteza.app.ui.selectPhotoFlow.command

import androidx.fragment.app.Fragment

interface SelectPhotoCommand {
    fun execute(fragment: Fragment)
}
