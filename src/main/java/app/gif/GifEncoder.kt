/*
 * Builds an animation that stacks a still bitmap above the frames of a GIF, both scaled to 480 px
 * wide, with an optional watermark near the lower-left corner, and writes it as a GIF through
 * BurstLinker. prepareFrames decodes the GIF, scales the still image, draws it once at the top of
 * a shared canvas and returns everything in GifFrames. encodeGif then draws each GIF frame below
 * the still image and emits the canvas. GifFrames.release must run after use, and both encoders
 * call it in finally blocks.
 */
package app.gif

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.common.util.scaleBitmap
import app.gifdecoder.GifDecoderHelper
import com.bilibili.burstlinker.BurstLinker
import com.bilibili.burstlinker.GifEncodeException
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.welteza.app.kz.R
import com.welteza.app.model.FileBundle
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.roundToInt

open class GifEncoder(
    private val context: Context,
    private val gifDecoderHelper: GifDecoderHelper
) {

    /**
     * The still image fills rows 0 until gifHeight and the GIF frames fill rows gifHeight until
     * totalHeight of the canvas.
     */
    class GifFrames(
        val totalHeight: Int,
        val canvas: Canvas,
        val bitmapHeight: Int,
        val watermark: Bitmap?,
        gifDecoder: StandardGifDecoder,
        val gifHeight: Int,
        val imageBitmap: Bitmap,
        val canvasBitmap: Bitmap
    ) {
        /**
         * Matches the fixed 480 px width used by prepareFrames.
         */
        val width = 480

        val gifDecoder: GifDecoder = gifDecoder

        /**
         * After this the canvas, the decoder and both bitmaps can no longer be used.
         */
        fun release() {
            canvas.setBitmap(null)
            gifDecoder.clear()
            imageBitmap.recycle()
            canvasBitmap.recycle()
        }
    }

    @Throws(IOException::class)
    fun prepareFrames(
        bitmap: Bitmap,
        byteBuffer: ByteBuffer
    ): GifFrames {

        val gifWidth = 480

        // The drawable is rendered at its intrinsic size and then scaled; it is null when the
        // drawable is missing or has no intrinsic size, and then no watermark is drawn.
        val watermark: Bitmap? = run {
            val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_gif_watermark)
            if (drawable != null && drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                val drawableBitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(drawableBitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)

                val watermarkHeight = context.resources.getInteger(R.integer.share_watermark_height)
                val watermarkWidth = context.resources.getInteger(R.integer.share_watermark_width)
                // The gifWidth terms cancel, so height is 1.2 times watermarkHeight: 50 gives 60,
                // and with a configured width of 100 the integer width is 100*60/50 = 120.
                val height = (1.2 * gifWidth * (watermarkHeight.toFloat() / gifWidth)).roundToInt()
                val width = watermarkWidth * height / watermarkHeight
                drawableBitmap.scaleBitmap(width, height)

            } else {
                null
            }
        }

        // Frames decode as RGB_565; a null decoder aborts with IOException.
        val decoder = gifDecoderHelper.createDecoder(byteBuffer, Bitmap.Config.RGB_565)
            ?: throw IOException("Couldn't create decoder")

        // Keeps the bitmap's aspect ratio at 480 wide: a 1000×500 bitmap gives 240.
        val gifHeight = (gifWidth / (bitmap.width.toFloat() / bitmap.height)).roundToInt()

        val imageBitmap: Bitmap = bitmap.scaleBitmap(gifWidth, gifHeight)
        // Same rule for the GIF band: a 240×320 GIF gives 640, so totalHeight is 240 + 640 = 880.
        val bitmapHeight = (480 / (decoder.width.toFloat() / decoder.height)).roundToInt()
        val totalHeight = gifHeight + bitmapHeight

        val canvasBitmap = Bitmap.createBitmap(gifWidth, totalHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(canvasBitmap)

        // The still image is drawn only once; each frame overwrites just the lower band, so the
        // still image stays in every output frame.
        canvas.drawBitmap(imageBitmap, 0f, 0f, null)

        return GifFrames(
            totalHeight = totalHeight,
            canvas = canvas,
            bitmapHeight = bitmapHeight,
            watermark = watermark,
            gifDecoder = decoder,
            gifHeight = gifHeight,
            imageBitmap = imageBitmap,
            canvasBitmap = canvasBitmap
        )
    }

    @Throws(GifEncodeException::class, IOException::class)
    fun encodeGif(
        bitmap: Bitmap,
        byteBuffer: ByteBuffer,
        gifFileBundle: FileBundle,
        progressListener: (Int) -> Unit
    ) {
        progressListener(0)

        val frames = prepareFrames(bitmap, byteBuffer)

        val canvas = frames.canvas
        val totalHeight = frames.totalHeight
        val width = frames.width
        val decoder = frames.gifDecoder

        val burstLinker = BurstLinker()
        try {
            // The output size matches the canvas, 480 by totalHeight.
            burstLinker.init(width, totalHeight, gifFileBundle.file.absolutePath)
            for (i in 0 until decoder.frameCount) {

                // A null frame is skipped, but progress and advance still run, so the loop always
                // takes frameCount steps.
                decoder.getNextFrame()?.let { nextFrame ->
                    val resizedFrame = nextFrame.scaleBitmap(width, frames.bitmapHeight)
                    canvas.drawBitmap(resizedFrame, 0f, frames.gifHeight.toFloat(), null)
                    // The watermark is redrawn after each frame because the frame overwrites the
                    // band under it; it sits 8 px from the left and bottom edges.
                    frames.watermark?.let { canvas.drawBitmap(it, 8.0f, totalHeight - it.height.toFloat() - 8.0f, null) }
                    // Recycling both bitmaps each time keeps only the canvas bitmap alive across
                    // the loop.
                    nextFrame.recycle()
                    resizedFrame.recycle()
                    burstLinker.connect(frames.canvasBitmap, decoder.nextDelay)
                }

                progressListener(((i + 1).toFloat() / decoder.frameCount * 100).roundToInt())
                decoder.advance()
            }
        } finally {
            frames.release()
            burstLinker.release()
        }
    }
}
