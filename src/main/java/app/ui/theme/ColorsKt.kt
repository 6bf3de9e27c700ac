package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.AppColorScheme as AppColors
import app.theme.LocalAppColors

/**
 * Returns the AppColors from the nearest provider, such as ThemedContent, without emitting UI.
 */
@Composable
@ReadOnlyComposable
fun getAppColors(): AppColors = LocalAppColors.current
