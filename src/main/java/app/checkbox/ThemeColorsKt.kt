package app.checkbox

import androidx.compose.runtime.Composable
import app.ui.theme.AppColors
import n1.f0_2

// Default theme colors
@Composable
fun defaultColors(
    primary: Long = AppColors.textColor,
    onSurface: Long = f0_2.d,
    accent: Long = f0_2.h,
): ThemeColors = ThemeColors(
        primary = primary,
        onPrimary = f0_2.c,
        surface = f0_2.g,
        onSurface = onSurface,
        accent = accent
    )
