/*
 * Loads a banner's remote image into one image view through Glide, center-cropped with a
 * cross-fade. A preview file on disk is decoded once and kept in BitmapCache.bitmaps under its
 * path. That preview stands in while the image loads and if loading fails.
 */
package app.ui.card

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.widget.AppCompatImageView
import app.common.util.getColorStateListOrNull
import app.impl.BitmapCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.welteza.app.kz.R
import com.welteza.app.model.Banner
import java.io.File

/**
 * Helper class for binding banner images, using a cached preview as placeholder and a cross-fade transition.
 */
class BannerImageBinder(
    private val imageView: AppCompatImageView
) {

    /**
     * Built once per binder and reused on every bind call.
     */
    private val crossFadeOptions = DrawableTransitionOptions.withCrossFade()

    /**
     * If the theme attribute gives no color state list, the color is 0, which makes the drawable
     * fully transparent.
     */
    private val placeholder = ColorDrawable(
        imageView.context.getColorStateListOrNull(R.attr.grayC13)?.defaultColor ?: 0
    )

    fun bind(banner: Banner) {
        val bitmaps = BitmapCache.bitmaps

        // The cache is checked first by path. On a miss, the file is decoded synchronously, and
        // only if it exists. A successful decode is stored so later binds skip the disk. A null or
        // blank path, a missing file or a failed decode (decodeFile returns null) leaves this
        // null.
        val cachedBitmap = banner.previewFilePath
            ?.takeIf { it.isNotBlank() }
            ?.let { previewPath ->
                bitmaps[previewPath] ?: File(previewPath)
                    .takeIf { it.exists() }
                    ?.let { BitmapFactory.decodeFile(previewPath) }
                    ?.let { BitmapDrawable(imageView.resources, it).also { bitmap -> bitmaps[previewPath] = bitmap } }
            }

        // The cached preview, or else the grey drawable, is passed to both placeholder and error.
        Glide.with(imageView)
            .load(banner.imageUrl)
            .placeholder(cachedBitmap ?: placeholder)
            .error(cachedBitmap ?: placeholder)
            .transition(crossFadeOptions)
            .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop())
            .into(imageView)
    }
}
