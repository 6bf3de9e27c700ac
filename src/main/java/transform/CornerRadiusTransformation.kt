/*
 * Glide bitmap transformation that paints the source, through a bitmap shader, into a pooled
 * ARGB_8888 bitmap of the same size, filling only a rounded rectangle. Equality, hash and disk
 * cache key all derive from the two radii, so transformations with equal radii count as the same
 * for Glide's caches.
 */
package transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that rounds the image's corners with the given radii (px, x and y).
 */
class CornerRadiusTransformation(private val radiusX: Float, private val radiusY: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The result keeps the source's size; outWidth and outHeight are not used, so any scaling
        // must come from another transformation.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // The rectangle matches the bitmap bounds, so the shader maps source pixels one to one and
        // CLAMP never stretches edge pixels inside it.
        val rect = RectF(0f, 0f, result.width.toFloat(), result.height.toFloat())
        Canvas(result).drawRoundRect(rect, radiusX, radiusY, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Both radii are in the key, for example radii 8 and 12 give "(8.0,12.0)", so different
        // radii get different disk cache entries.
        messageDigest.update("transform.CornerRadiusTransformation($radiusX,$radiusY)".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is CornerRadiusTransformation && other.radiusX == radiusX && other.radiusY == radiusY

    /**
     * Combines both radii, so swapping radiusX and radiusY usually yields a different hash,
     * matching equals, which treats them as distinct.
     */
    override fun hashCode(): Int = 31 * radiusX.hashCode() + radiusY.hashCode()
}
