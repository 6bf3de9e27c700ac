package imageviewer

import ab.h_2
import android.graphics.drawable.Drawable
import app.binding.ImageViewerBinding
import bb.i_2
import com.bumptech.glide.load.engine.GlideException
import ia.a_2

class GlideImageListener(private val binding: ImageViewerBinding) : h_2<Drawable> {
    override fun a(e: GlideException?, target: i_2): Boolean {
        // Failures are swallowed: the image view is left unchanged and nothing is logged.
        return true
    }

    override fun l(resource: Drawable, model: Any, dataSource: a_2): Boolean {
        // This listener places the loaded drawable on the image view itself.
        binding.image.setImageDrawable(resource)
        return true
    }
}
