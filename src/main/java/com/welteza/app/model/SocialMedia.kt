package com.welteza.app.model

import java.io.Serializable

data class SocialMedia(val nameResId: Int, val imageResId: Int, val packageName: String, val isVideoInsteadGif: Boolean):
        Serializable
