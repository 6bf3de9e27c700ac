/*
 * Defines the two ways to start photo selection, each launching an external app from a fragment's
 * host. A caller picks FromDevice or FromCamera and calls perform, and the selection comes back
 * through onActivityResult. Because the commands are Serializable, a command can be carried in a
 * Bundle.
 */
package app.selectphoto

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.preference.PreferenceManager
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.welteza.app.kz.R
import app.common.util.getStringOrEmpty
import app.common.util.showNoAppToast
import imagepicker.CameraPictureFiles
import java.io.Serializable

sealed class PickPhotoCommand : Serializable {
    abstract fun perform(fragment: Fragment)

    data class FromDevice(private val requestCode: Int) : PickPhotoCommand() {
        override fun perform(fragment: Fragment) {
            val context = fragment.activity ?: return
            val intent = Intent.createChooser(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                context.getStringOrEmpty(R.string.choose_app)
            )

            // When no activity resolves the chooser intent, a toast is shown instead of launching.
            if (intent.resolveActivity(context.packageManager) != null) {
                // Started from the activity, so the result goes to the activity's onActivityResult
                // and not to the fragment's.
                context.startActivityForResult(intent, requestCode)
            } else {
                context.showNoAppToast()
            }
        }
    }

    data class FromCamera(private val requestCode: Int) : PickPhotoCommand() {
        override fun perform(fragment: Fragment) {
            val context = fragment.activity!!

            // commit writes requestCode synchronously, before the camera app starts.
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt("pl.aprilapps.easyphotopicker.type", requestCode)
                .commit()

            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // If the URI can't be created or a grant fails, the error is printed and the intent
            // still launches without EXTRA_OUTPUT.
            try {
                val photoUri = CameraPictureFiles.createPictureUri(context)
                val resInfoList: List<ResolveInfo> = context.packageManager
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

                // Lets every matching camera activity read and write the photo URI.
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    context.grantUriPermission(
                        packageName,
                        photoUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Uses a fixed request code; requestCode is kept only in preferences.
            fragment.startActivityForResult(intent, 9068)
        }
    }
}
