package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.AppColorScheme
import app.theme.LocalAppColors

/**
 * Returns the AppColorScheme from the nearest provider, such as ThemedContent, without emitting UI.
 */
@Composable
@ReadOnlyComposable
fun getAppColors(): AppColorScheme = LocalAppColors.current
