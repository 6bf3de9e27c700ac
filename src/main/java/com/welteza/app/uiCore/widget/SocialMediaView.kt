package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.welteza.app.kz.R
import com.welteza.app.model.SocialMedia
import app.binding.ViewImageTextBinding

/**
 * Card showing one SocialMedia's icon and name, and keeping that item for later lookup.
 */
class SocialMediaView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : CardView(context, attrs, defStyleAttr) {


    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.cardViewStyle
    )


    val binding: ViewImageTextBinding

    init {
        View.inflate(context, R.layout.widget_social_media, this)
        binding = ViewImageTextBinding.bind(this)
    }

    /**
     * Null until setSocialMedia is first called, so getSocialMedia callers must handle null.
     */
    private var currentSocialMedia: SocialMedia? = null

    fun getSocialMedia(): SocialMedia? = currentSocialMedia

    fun setSocialMedia(socialMedia: SocialMedia) {
        currentSocialMedia = socialMedia

        // Both the icon and the label come from resource ids carried by the SocialMedia.
        binding.iconImage.setImageResource(socialMedia.imageResId)
        binding.labelText.setText(socialMedia.nameResId)
    }
}
