package imagepicker

import android.content.Context
import android.net.Uri
import android.preference.PreferenceManager
import androidx.core.content.FileProvider
import java.io.File

/**
 * The file a camera app writes a taken picture to: a new temporary file in the cache, recorded as
 * the photo picker's last photo so its result handling finds it.
 */
object CameraPictureFiles {

    fun createPictureUri(context: Context): Uri {
        val dir = File(context.cacheDir, "EasyImage").apply { mkdirs() }
        val photo = File.createTempFile("photo_", ".jpg", dir)
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("pl.aprilapps.easyphotopicker.last_photo", photo.absolutePath)
            .commit()
        return FileProvider.getUriForFile(context, context.packageName + ".provider", photo)
    }
}
