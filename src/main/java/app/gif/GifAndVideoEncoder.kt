/*
 * Renders the composite built by GifEncoder.prepareFrames into a video file, and falls back to
 * writing a GIF when the video encoder cannot be created. Each decoded GIF frame is scaled into
 * the lower band of the shared canvas, the watermark is redrawn over it, and the canvas bitmap is
 * handed to the encoder. Progress goes from 0 to 100 through the listener.
 */
package app.gif

import android.app.Application
import android.graphics.Bitmap
import android.util.Size
import app.actions.Logger
import app.common.util.scaleBitmap
import app.gifdecoder.GifDecoderHelper
import app.video.AndroidEncoderV2
import com.bilibili.burstlinker.GifEncodeException
import com.welteza.app.model.FileBundle
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.roundToInt

class GifAndVideoEncoder(
    private val logger: Logger,
    context: Application,
    gifDecoderHelper: GifDecoderHelper
) : GifEncoder(context, gifDecoderHelper) {

    @Throws(GifEncodeException::class, IOException::class)
    fun encodeGifAndVideo(
        bitmap: Bitmap,
        byteBuffer: ByteBuffer,
        gifFileBundle: FileBundle,
        videoFileBundle: FileBundle,
        progressListener: (Int) -> Unit
    ): FileBundle {

        // Holds the delay read after the previous frame, which is passed along with the next
        // frame; it is null for the first frame.
        var pendingOutputPtS: Int? = null

        progressListener(0)

        val frames = prepareFrames(bitmap, byteBuffer)

        val canvas = frames.canvas
        val totalHeight = frames.totalHeight
        val widthGif = frames.width
        val decoder = frames.gifDecoder

        val videoEncoder = try {
            AndroidEncoderV2(
                file = videoFileBundle.file,
                frameSize = Size(widthGif, totalHeight),
                logger = logger
            )
        } catch (throwable: Throwable) {
            // video encoding is unavailable, fall back to a gif
            logger.logValue(throwable)
            // These frames are released before encodeGif, which prepares its own set from the same
            // inputs.
            frames.release()
            encodeGif(bitmap, byteBuffer, gifFileBundle, progressListener)
            return gifFileBundle
        }

        try {
            for (i in 0 until decoder.frameCount) {

                decoder.getNextFrame()?.let { nextFrame ->
                    val resizedFrame = nextFrame.scaleBitmap(widthGif, frames.bitmapHeight)
                    canvas.drawBitmap(resizedFrame, 0f, frames.gifHeight.toFloat(), null)
                    frames.watermark?.let { canvas.drawBitmap(it, 8.0f, totalHeight - it.height.toFloat() - 8.0f, null) }
                    nextFrame.recycle()
                    resizedFrame.recycle()
                    // The encoder receives the previous frame's delay, so the delay is read only
                    // after encoding, and the last one is passed to finish.
                    videoEncoder.encodeFrame(frames.canvasBitmap, pendingOutputPtS)
                    pendingOutputPtS = decoder.nextDelay
                }


                // Example: with 4 frames, the step for i = 0 reports 25 and the last step reports
                // 100, even when a null frame was skipped.
                progressListener(((i + 1).toFloat() / decoder.frameCount * 100).roundToInt())
                decoder.advance()
            }

            videoEncoder.finish(pendingOutputPtS?.toFloat(), true)
        } finally {
            // Runs on success and on failure, so the bitmaps, decoder and encoder are always
            // freed.
            frames.release()
            videoEncoder.release()
        }

        return videoFileBundle
    }
}
