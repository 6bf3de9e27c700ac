/*
 * Wraps Material3 Scaffold so screens get the theme's color12 background, zero content insets and
 * the given top bar. The actions slot is placed in the Scaffold's snackbar host position.
 */
package app.checkbox

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

/**
 * Scaffold with the given top bar, the theme's background color and no content window insets.
 */
@Composable
fun TopBarScaffold(
    topBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable () -> Unit = CheckboxSingletons.CheckboxContentLambda,
    content: @Composable (PaddingValues) -> Unit
) {
    // With zero insets, contentPadding carries no system-bar space, only the room the Scaffold
    // reserves for its bars.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        snackbarHost = actions,
        containerColor = LocalAppColors.current.color12,
        contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
        content = { contentPadding ->
            content(contentPadding)
        }
    )
}
