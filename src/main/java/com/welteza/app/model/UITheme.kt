/*
 * App theme choices, each with an analytics string, and parsing that returns null on failure.
 */
package com.welteza.app.model

enum class UITheme(val analyticsValue: String) {
    DARK("dark"),
    LIGHT("light"),
    SYSTEM("system");

    companion object {
        /**
         * Matching is exact on constant names, so "dark" yields null.
         */
        fun tryValueOf(name: String?): UITheme? {
            name ?: return null
            return try {
                valueOf(name)
            } catch (ignore: Throwable) {
                null
            }
        }
    }
}
