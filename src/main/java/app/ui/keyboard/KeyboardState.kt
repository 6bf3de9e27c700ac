package app.ui.keyboard

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

/** Whether the on-screen keyboard is shown. Screens drop focus on Closed. */
enum class KeyboardState {
    Opened,
    Closed,
}

/** The keyboard state, read from the IME inset and updated on every change of it. */
@Composable
fun keyboardAsState(): State<KeyboardState> {
    val opened = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    return rememberUpdatedState(if (opened) KeyboardState.Opened else KeyboardState.Closed)
}
