package com.welteza.app.model

import java.io.Serializable

/**
 * With all defaults the bottom menu shows and the back and support buttons are hidden.
 */
data class ToolbarConfig(
    val menuBottomHidden: Boolean = false,
    val backButtonVisible: Boolean = false,
    val supportButtonVisible: Boolean = false
) : Serializable
