package app.checkbox

import androidx.compose.runtime.Composable
import app.ui.theme.AppColors
import androidx.compose.ui.graphics.Color

// Default theme colors
@Composable
fun defaultColors(
    primary: Long = AppColors.textColor.value.toLong(),
    onSurface: Long = Color.White.value.toLong(),
    accent: Long = Color.Unspecified.value.toLong(),
): ThemeColors = ThemeColors(
        primary = primary,
        onPrimary = Color.Black.value.toLong(),
        surface = Color.Transparent.value.toLong(),
        onSurface = onSurface,
        accent = accent
    )
