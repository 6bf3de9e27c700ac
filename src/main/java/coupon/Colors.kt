package coupon

import android.graphics.Color

/**
* Holds the ARGB color integers used by the theme.
*/
data class Colors(
	val red: Int,
	val green: Int,
	val grayC5: Int,
) {
	/**
	 * DEFAULT gives grayC5 the value black, not a gray.
	 */
	companion object {
		// Plain red, green and black.
		val DEFAULT = Colors(Color.RED, Color.GREEN, Color.BLACK)
	}
}
