/*
 * Defines the light and dark colour schemes and a static composition local through which
 * composables read the active scheme. When no provider sets a value, the local yields the light
 * scheme. Top-level properties re-export the local and the font family so callers can use them
 * without qualifying by the object.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.ProvidableCompositionLocal
import app.ui.theme.AppFonts
import app.ui.theme.Palette

object AppColors {

    /**
     * Fills every slot of the light scheme; only the error fill comes from the shared Palette.
     */
    val lightColors = AppColorScheme(
        color1 = Color(0xFF13162A),
        color2 = Color(0xFF494B5B),
        color3 = Color(0xFF5E606E),
        color4 = Color(0xFF9E9FA9),
        color5 = Color(0xFFBEBFC5),
        color6 = Color(0xFFE9EEF5),
        color7 = Color(0xFFF2F4F7),
        color8 = Color(0xFFD9DADD),
        color9 = Color.White,
        color10 = Color(0xFFF5F5F5),
        color11 = Color(0xFFD5DFEC),
        color12 = Color.White,
        color13 = Color(0xFFECEDEE),
        accentRed = Color(0xFFCF1717),
        textFieldContainerError = Palette.paleRed,
        isDarkColors = false
    )

    /**
     * Dark counterpart with the same slots; its error fill uses the same literal as color7 and
     * color13 instead of a Palette colour.
     */
    val darkColors = AppColorScheme(
        color1 = Color(0xFFF4F5F5),
        color2 = Color(0xFFB4B6BB),
        color3 = Color(0xFF909399),
        color4 = Color(0xFF757980),
        color5 = Color(0xFF595B5F),
        color6 = Color(0xFF444548),
        color7 = Color(0xFF36383A),
        color8 = Color(0xFF3B3D3F),
        color9 = Color(0xFF202122),
        color10 = Color(0xFF121212),
        color11 = Color(0xFF4A4C4F),
        color12 = Color(0xFF121212),
        color13 = Color(0xFF36383A),
        accentRed = Color(0xFFA71313),
        textFieldContainerError = Color(0xFF36383A),
        isDarkColors = true
    )

    /**
     * Static local: reads are not tracked, so providing a new scheme recomposes the whole subtree
     * under the provider. Without a provider, current gives lightColors.
     */
    val LocalAppColors = staticCompositionLocalOf { lightColors }

    /** Brand accent for text buttons and links. */
    val accent = Palette.yellow
}

/**
 * Forwards to the object's local, so both names always refer to the same instance.
 */
val LocalAppColors: ProvidableCompositionLocal<AppColorScheme> get() = AppColors.LocalAppColors

/**
 * Re-exports AppFonts.fontFamily under a name in this package.
 */
val appFontFamily = AppFonts.fontFamily

