package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Fixed brand colours that do not change with the light or dark scheme.
 */
object AppColors {
    val primary = Palette.yellow
    val secondary = Palette.nearBlack
    val brandColor = Palette.yellow
    val accent = Palette.yellow
    val borderColor = Palette.blue
    val textColor = Palette.nearBlack
    val surfaceColor = Color.White
}
