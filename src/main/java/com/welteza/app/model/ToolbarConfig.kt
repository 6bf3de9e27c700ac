package com.welteza.app.model

import java.io.Serializable

/**
 * With all defaults the bottom menu shows and the back and support buttons are hidden.
 *
 * Navigation arguments carry it as one Int of flags: 0x1 bottom menu hidden, 0x10 support button
 * visible, 0x100 back button visible (so 257 is hidden menu with back button, 273 adds support).
 */
data class ToolbarConfig(
    val menuBottomHidden: Boolean = false,
    val backButtonVisible: Boolean = false,
    val supportButtonVisible: Boolean = false
) : Serializable {

    constructor(flags: Int) : this(
        menuBottomHidden = flags and MENU_BOTTOM_HIDDEN != 0,
        backButtonVisible = flags and BACK_BUTTON_VISIBLE != 0,
        supportButtonVisible = flags and SUPPORT_BUTTON_VISIBLE != 0
    )

    val flags: Int
        get() = (if (menuBottomHidden) MENU_BOTTOM_HIDDEN else 0) or
                (if (supportButtonVisible) SUPPORT_BUTTON_VISIBLE else 0) or
                (if (backButtonVisible) BACK_BUTTON_VISIBLE else 0)

    private companion object {
        const val MENU_BOTTOM_HIDDEN = 0x1
        const val SUPPORT_BUTTON_VISIBLE = 0x10
        const val BACK_BUTTON_VISIBLE = 0x100
    }
}
