package app.ui.text

import androidx.compose.ui.graphics.Color

/**
 * Fixed accent colours of the compose forms, the same in light and dark themes (the app's
 * accentBlue).
 */
object AppPalette {
    /** Fill of a checked box. */
    val checkedColor = Color(0xFF1E88E5)

    /** Container of the main action button. */
    val buttonColor = Color(0xFF1E88E5)
}
