/*
 * Opens the system gallery picker for images inside an app chooser, so the picked image returns to
 * the hosting activity under the stored request code; if no app can handle the pick, a toast is
 * shown instead.
 */
package com.welteza.app.ui.selectPhotoFlow.command

import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.welteza.app.R
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.showNotResolveIntentToast
import java.io.Serializable

internal data class SelectFromDeviceCommand(private val requestCode: Int) : SelectPhotoCommand, Serializable {

    override fun execute(fragment: Fragment) {
        val activity = fragment.activity ?: return
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val chooserIntent = Intent.createChooser(intent, activity.getStringSafety(R.string.choose_app))
        if (chooserIntent.resolveActivity(activity.packageManager) != null) {
            // The result is delivered to the activity rather than the fragment, because the launch
            // is made on the activity.
            activity.startActivityForResult(chooserIntent, requestCode)
        } else activity.showNotResolveIntentToast()
    }
}
