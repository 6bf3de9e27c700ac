package com.welteza.app.model

/**
 * The direction a link names, and whether its host is the app's fake host or the real site.
 */
data class DirectionBundle(
    val hostType: HostType,
    val direction: String,
)
