/*
 * Lists the navigation layouts a user can pick, each with a display-name string, and parses stored
 * names back into them.
 */
package com.welteza.app.model.forUISettings

import androidx.annotation.StringRes
import com.welteza.app.R

enum class UINavigationStyle(
    @StringRes val nameResId: Int
) {
    BOTTOM_MENU(R.string.bottom_menu),
    BURGER_MENU(R.string.side_menu);

    companion object {
        fun tryValueOf(name: String?): UINavigationStyle? {
            if (name == null) return null

            // A null name or any name valueOf rejects gives null, so callers supply their own
            // fallback.
            return try {
                valueOf(name)
            } catch (e: Throwable) {
                // unknown name of navigation style
                null
            }
        }
    }
}
