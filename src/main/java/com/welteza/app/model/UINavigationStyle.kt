/*
 * Navigation styles, each tied to a string resource, with null-tolerant parsing and a mapping to a
 * Screen.
 */
package com.welteza.app.model

import com.welteza.app.kz.R

enum class UINavigationStyle(private val nameResId: Int) {
    BOTTOM_MENU(R.string.bottom_menu),
    BURGER_MENU(R.string.side_menu);

    companion object {
        /**
         * Returns null for null or unknown names rather than throwing.
         */
        fun tryValueOf(name: String?): UINavigationStyle? {
            name ?: return null
            return try {
                valueOf(name)
            } catch (ignore: Throwable) {
                null
            }
        }
    }
}

/**
 * Any style other than BOTTOM_MENU maps to Screen.BURGER_MENU.
 */
fun UINavigationStyle.getScreen(): Screen =
    if (this == UINavigationStyle.BOTTOM_MENU) Screen.BOTTOM_MENU else Screen.BURGER_MENU
