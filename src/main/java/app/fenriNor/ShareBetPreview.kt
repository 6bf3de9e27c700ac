package app.fenriNor

import adminapi.model.GifModel
import android.graphics.Bitmap
import java.nio.ByteBuffer

/**
 * Hands the share screen's preview to the share dialog it opens.
 */
object ShareBetPreview {

    /**
     * snapshot is the picture of the bet card, gif the chosen gif (null for none), text the
     * events of a long bet as text (null when they fit on the card), byteBuffer the gif's data.
     */
    class ShareBetInfo(
        val snapshot: Bitmap,
        val gif: GifModel?,
        val text: String?,
        val byteBuffer: ByteBuffer?,
    )

    var info: ShareBetInfo? = null
}
