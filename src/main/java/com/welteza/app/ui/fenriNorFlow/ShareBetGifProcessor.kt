package com.welteza.app.ui.fenriNorFlow

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.bumptech.glide.Glide
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.GifHeader
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.bumptech.glide.util.Util
import com.welteza.app.R
import com.welteza.app.uiCore.widget.gifCore.AnimatedGifEncoder
import com.welteza.app.util.scaleTo
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.roundToInt

class ShareBetGifProcessor(private val context: Context) {

    companion object {
        /**
         * Shared by every instance, so access goes through the synchronized obtain and release.
         */
        private val PARSER_POOL = GifHeaderParserPool()
    }

    private val bitmapConfig = Bitmap.Config.RGB_565
    private val glide = Glide.get(context)
    private val provider = GifBitmapProvider(glide.bitmapPool, glide.arrayPool)
    private val watermark: Bitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_gif_watermark)
            .scaleTo(64, 64)
    }

    private fun getDecoder(byteBuffer: ByteBuffer): GifDecoder? {
        var header: GifHeader? = null
        var decoder: GifDecoder? = null
        // The parser is always returned to the pool in finally, including on the early return of
        // null.
        val parser = PARSER_POOL.obtain(byteBuffer)
        try {
            header = parser.parseHeader()
            if (header!!.numFrames <= 0 || header.status != GifDecoder.STATUS_OK) {
                // If we couldn't decode the GIF, we will end up with a frameCount of 0.
                return null
            }
            // Sample size 1 decodes frames at full resolution.
            decoder = StandardGifDecoder(provider, header, byteBuffer, 1)
            decoder.setDefaultBitmapConfig(bitmapConfig)
            // Moves the decoder onto the first frame so the first nextFrame read returns frame 0.
            decoder.advance()
        } finally {
            PARSER_POOL.release(parser)
        }
        return decoder
    }

    fun joinImageAndGif(
        bitmap: Bitmap,
        byteBuffer: ByteBuffer,
        progressListener: (Int) -> Unit,
    ): ByteArray {
        val decoder = getDecoder(byteBuffer) ?: throw IOException("Couldn't create decoder")

        progressListener(0)

        val encoder = AnimatedGifEncoder()
        val targetWidth = 480
        // Keeps the image's aspect ratio at width 480, e.g. 1080x1920 gives 480 / 0.5625 = 853.
        val imageTargetHeight = (targetWidth / (bitmap.width.toFloat() / bitmap.height)).roundToInt()
        val imageBitmap = bitmap.scaleTo(targetWidth, imageTargetHeight)
        val gifTargetHeight = (targetWidth / (decoder.width.toFloat() / decoder.height)).roundToInt()
        val outputHeight = imageTargetHeight + gifTargetHeight
        // The picture sits on top and the GIF below it, so the height is the sum of both.
        val outputBitmap = Bitmap.createBitmap(targetWidth, outputHeight, Bitmap.Config.ARGB_8888)
        // Watermark (64px) sits 8px above the bottom edge
        val watermarkTop = outputHeight - 64f - 8f

        val canvas = Canvas(outputBitmap)
        canvas.drawBitmap(imageBitmap, 0f, 0f, null)

        val frameCount = decoder.frameCount
        val frameCountF = frameCount.toFloat()

        return try {
            val offset = imageTargetHeight.toFloat()
            ByteArrayOutputStream().apply {
                encoder.start(this)
                // The canvas is reused, so the picture drawn once stays in every frame. Each frame
                // overwrites the GIF area, so the watermark is redrawn on top of it.
                repeat(frameCount) { index ->
                    decoder.nextFrame?.also { targetBitmap ->
                        val scaledFrame = targetBitmap.scaleTo(targetWidth, gifTargetHeight)
                        targetBitmap.recycle()
                        canvas.drawBitmap(scaledFrame, 0f, offset, null)
                        canvas.drawBitmap(watermark, 8f, watermarkTop, null)
                        scaledFrame.recycle()
                        // nextDelay is in milliseconds; dividing by 10 gives hundredths of a
                        // second, e.g. 100 ms becomes 10.
                        encoder.addFrame(outputBitmap, decoder.nextDelay / 10)
                    }
                    // Progress advances even when a frame is null, e.g. 3 frames report 33, 67,
                    // 100.
                    progressListener((((index + 1) / frameCountF) * 100).roundToInt())
                    decoder.advance()
                }
                encoder.finish()
            }.toByteArray()
        } finally {
            decoder.clear()
            encoder.finish()
            imageBitmap.recycle()
            outputBitmap.recycle()
            // Detaches the canvas from the recycled bitmap.
            canvas.setBitmap(null)
        }
    }

    private class GifHeaderParserPool {

        private val pool = Util.createQueue<GifHeaderParser>(0)

        @Synchronized
        fun obtain(buffer: ByteBuffer): GifHeaderParser =
            (pool.poll() ?: GifHeaderParser())
                .setData(buffer)

        @Synchronized
        fun release(parser: GifHeaderParser) {
            // Clears the parser so a pooled parser drops its buffer.
            parser.clear()
            pool.offer(parser)
        }
    }
}
