/*
 * Draws a QR code for a string into a Bitmap off the main thread and publishes it through a
 * Compose MutableState. paint hands the work to a QrBitmapRenderer on Dispatchers.Default. The
 * renderer encodes the content with ZXing's QRCodeWriter at size by size, using padding as the
 * margin hint. It then colours each pixel and assigns the finished bitmap to the shared state.
 * Once that state holds a bitmap, paint does nothing, so callers must clear the state to force a
 * redraw.
 */
package app.qr

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class QrBitmapPainterCoroutine(
    private val coroutineScope: CoroutineScope,
    private val bitmap: MutableState<Bitmap?>,
    private val content: String,
    private val size: Int,
    private val primaryColor: Long,
    private val padding: Int
) {
    fun paint() {
        // A second call made before the first render finishes still sees null and launches another
        // render. Whichever render finishes last sets the value.
        if (bitmap.value != null) return
        coroutineScope.launch(Dispatchers.Default) {
            QrBitmapRenderer(content, size, primaryColor, padding, bitmap).render()
        }
    }

    private class QrBitmapRenderer(
        private val content: String,
        private val size: Int,
        private val primaryColor: Long,
        private val padding: Int,
        private val bitmap: MutableState<Bitmap?>
    ) {
        fun render() {
            val hints = mutableMapOf<EncodeHintType, Any?>().apply {
                put(EncodeHintType.MARGIN, padding)
            }
            // If encoding throws WriterException, the matrix is null. Width and height then fall
            // back to size, so the result is a fully transparent size by size bitmap rather than
            // no bitmap.
            val qrCodeBitmapMatrix = try {
                QRCodeWriter().encode(
                    content,
                    BarcodeFormat.QR_CODE,
                    size,
                    size,
                    hints
                )
            } catch (exception: WriterException) {
                null
            }

            val width = qrCodeBitmapMatrix?.width ?: size
            val height = qrCodeBitmapMatrix?.height ?: size

            val qrBitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            // Sets every pixel one at a time. Modules that are set get primaryColor, read as a
            // packed Compose Color value and converted to an ARGB int. All other pixels are
            // transparent.
            for (i in 0 until width) {
                for (j in 0 until height) {
                    qrBitmap.setPixel(
                        i,
                        j,
                        if (qrCodeBitmapMatrix?.get(i, j) == true) androidx.compose.ui.graphics.Color(primaryColor.toULong()).toArgb() else Color.TRANSPARENT
                    )
                }
            }
            // Assigned only after every pixel is written, so observers never see a half-drawn
            // bitmap.
            bitmap.value = qrBitmap
        }
    }
}
