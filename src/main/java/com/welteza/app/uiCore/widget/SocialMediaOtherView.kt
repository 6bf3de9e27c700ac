/*
 * Card widget that shows one of two fixed actions, share or more, by swapping a single icon, its
 * rotation and a label. The init block inflates the layout into the card and binds it, so
 * setIsShare works from construction on. Each call rewrites all three properties, so the result
 * depends only on the latest argument.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.welteza.app.kz.R
import app.binding.ItemTextBinding
import app.common.util.ViewUtils

class SocialMediaOtherView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : CardView(context, attrs, defStyleAttr) {


    /**
     * The two-argument form is the one used for XML inflation and takes its defaults from the
     * theme's cardViewStyle attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.cardViewStyle
    )


    val binding: ItemTextBinding

    init {
        View.inflate(context, R.layout.widget_social_media_other, this)
        // Binding against the card itself works because inflate attached the layout's views
        // directly under this view.
        binding = ItemTextBinding.bind(this)
    }


    fun setIsShare(isShare: Boolean) {
        val b = binding
        if (isShare) {
            b.iconImage.setImageResource(R.drawable.ic_share)
            ViewUtils.setRotation(b.iconImage, 0f)
            ViewUtils.setTextRes(b.labelText, R.string.send)
        } else {
            b.iconImage.setImageResource(R.drawable.ic_dots)
            // The dots icon is turned 90 degrees, and the share branch sets rotation back to 0, so
            // toggling back and forth never leaves the share icon turned.
            ViewUtils.setRotation(b.iconImage, 90f)
            ViewUtils.setTextRes(b.labelText, R.string.more_2)
        }
    }
}
