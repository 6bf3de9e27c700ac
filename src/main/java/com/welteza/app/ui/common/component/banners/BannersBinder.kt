/*
 * Loads a banner's remote image into an ImageView with Glide, cross-fading in. A locally decoded
 * preview file is the placeholder, and a theme-provided icon is shown on error.
 */
package com.welteza.app.ui.common.component.banners

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.welteza.app.R
import com.welteza.app.model.Banner
import com.welteza.app.util.getResourceIdFromAttr

object BannersBinder {
    /**
     * One transparent drawable shared by every binding, used when there is no preview or no themed
     * error icon.
     */
    private val transparentDrawable = ColorDrawable(0x00000000)

    fun bindImage(banner: Banner, image: ImageView) {
        // Yields null for a null or blank path, or when decodeFile cannot read the file, which
        // falls back to the transparent placeholder.
        val preview = banner.previewFilePath?.takeIf { it.isNotBlank() }?.let { BitmapFactory.decodeFile(it) }
        val placeholder: Drawable = if (preview == null) transparentDrawable else {
            BitmapDrawable(image.context.resources, preview)
        }

        // Null when the current theme does not define the attribute, so the error state stays
        // transparent.
        val errorRes = getResourceIdFromAttr(image.context, R.attr.icBannerError)

        val g = Glide.with(image)
            .load(banner.imageUrl)
            .placeholder(placeholder)
        val withError = if (errorRes == null) g.error(transparentDrawable) else g.error(errorRes)
        withError
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(image)
    }
}
