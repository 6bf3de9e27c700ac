/*
 * Writes a bitmap to the file of a FileBundle as PNG, replacing any earlier content.
 */
package app.gif

import android.graphics.Bitmap
import com.welteza.app.model.FileBundle
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException

object BitmapSaver {

    @Throws(IOException::class)
    fun saveAsPng(
        bitmap: Bitmap,
        imageFileBundle: FileBundle
    ) {
        val fileOutputStream = FileOutputStream(imageFileBundle.file, false)
        try {
            // Compresses into memory first, then writes the whole array at once; PNG is lossless,
            // so the quality value 100 is ignored.
            val bytes = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
            fileOutputStream.write(bytes.toByteArray())
            fileOutputStream.flush()
        } finally {
            // Closing in finally releases the file even when compress or write throws.
            fileOutputStream.close()
        }
    }
}
