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
): CheckboxColors = CheckboxColors(
        checkmarkColor = Color(onSurface.toULong()),
        boxColor = Color(primary.toULong()),
        borderColor = Color(accent.toULong())
    )
