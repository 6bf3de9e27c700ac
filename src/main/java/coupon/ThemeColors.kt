package coupon

import android.graphics.Color

/**
 * The colours a coupon strategy paints its texts with: red for losses, green for gains, gray for
 * the rest. The controller keeps one set per light and dark theme.
 */
data class ThemeColors(val red: Int, val green: Int, val gray: Int) {
    companion object {
        val DEFAULT = ThemeColors(Color.RED, Color.GREEN, Color.GRAY)
    }
}
