package app.ui.insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Keeps the content above the bottom navigation bar and consumes that inset, so screens inside
 * don't pad for it again.
 */
fun Modifier.consumeBottomNavBarInsets(): Modifier = composed {
    windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
}
