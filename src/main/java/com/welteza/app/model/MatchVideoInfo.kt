/*
 * Holds a video URL, its integer provider code and a WEB or NATIVE UI format.
 */
package com.welteza.app.model

import java.io.Serializable

data class MatchVideoInfo(
    val url: String,
    val provider: Int,
    val uiFormat: MatchVideoUIFormat,
) : Serializable
