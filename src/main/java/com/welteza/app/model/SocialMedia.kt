package com.welteza.app.model

import com.welteza.app.kz.R
import java.io.Serializable

data class SocialMedia(val nameResId: Int, val imageResId: Int, val packageName: String, val isVideoInsteadGif: Boolean):
        Serializable

/**
 * Apps the share dialog offers a direct button for, in order, when installed.
 */
val socialMediaList = listOf(
    SocialMedia(R.string.telegram, R.drawable.ic_share, "org.telegram.messenger", false),
    SocialMedia(R.string.whatsapp, R.drawable.ic_share, "com.whatsapp", true),
)
