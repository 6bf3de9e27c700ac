/*
 * Opens the image viewer activity for a remote URL or a local file, with the URL taking priority.
 * Fragment calls reuse the activity path through the host activity, and the Boolean says whether a
 * viewer was started.
 */
package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment

import com.welteza.app.ui.imageViewerFlow.ImageViewerActivity

import java.io.File

class ImageViewerNavCmd(
    private val imageUrl: String?,
    private val imageFile: File?
) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Image viewer"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false
        val url = imageUrl
        // A blank URL counts as absent, so imageUrl = "  " with an existing file opens the file;
        // with neither, false is returned.
        return if (url.isNullOrBlank() == false) {
            ImageViewerActivity.start(activity, imageUrl = url)
            true
        } else {
            val file = imageFile
            if (file?.exists() == true) {
                ImageViewerActivity.start(activity, imageFile = file)
                true
            } else {
                false
            }
        }
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
