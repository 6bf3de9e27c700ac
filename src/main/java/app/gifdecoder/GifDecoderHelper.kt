package app.gifdecoder

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import java.nio.ByteBuffer

/**
 * Makes Glide's GIF decoder for a GIF's bytes, set on its first frame; null when the bytes hold
 * no readable GIF.
 */
class GifDecoderHelper(context: Context) {

    private val glide = Glide.get(context)
    private val provider = GifBitmapProvider(glide.bitmapPool, glide.arrayPool)

    fun createDecoder(byteBuffer: ByteBuffer, config: Bitmap.Config): StandardGifDecoder? {
        val header = GifHeaderParser().setData(byteBuffer).parseHeader()
        if (header.numFrames <= 0 || header.status != GifDecoder.STATUS_OK) return null
        return StandardGifDecoder(provider, header, byteBuffer, 1).apply {
            setDefaultBitmapConfig(config)
            advance()
        }
    }
}
