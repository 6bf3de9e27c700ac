/*
 * Card widget that shows the icon and name of one SocialMedia value. The layout is inflated and
 * bound in init, and each non-null assignment to socialMedia writes that value's image and string
 * resources into the bound views.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.welteza.app.kz.R
import com.welteza.app.model.SocialMedia
import app.binding.ViewImageTextBinding

class SocialMediaView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : CardView(context, attrs, defStyleAttr) {


    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.cardViewStyle
    )


    val binding: ViewImageTextBinding

    init {
        View.inflate(context, R.layout.widget_social_media, this)
        // The binding exists before any assignment to socialMedia, which the setter below depends
        // on.
        binding = ViewImageTextBinding.bind(this)
    }

    /**
     * Null until first set, so readers must handle null. Setting it shows its icon and name.
     */
    var socialMedia: SocialMedia? = null
        set(value) {
            field = value
            // A null assignment is stored, but the icon and label from the previous value stay on
            // screen.
            if (value == null) return
            binding.iconImage.setImageResource(value.imageResId)
            binding.labelText.setText(value.nameResId)
        }
}
