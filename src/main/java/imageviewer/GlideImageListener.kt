/*
 * Glide request callback that puts a loaded drawable into the viewer's image view itself and
 * reports both outcomes as handled.
 */
package imageviewer

import android.graphics.drawable.Drawable
import app.binding.ImageViewerBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideImageListener(private val binding: ImageViewerBinding) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Returning true marks the failure as handled, so Glide does not pass it on to the target.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        binding.image.setImageDrawable(resource)
        // True stops Glide from also setting the resource on the target.
        return true
    }
}
