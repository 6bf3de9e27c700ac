package state.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import state.ObservableState

/**
 * Compose state that follows this observable value while the caller stays in composition.
 */
@Composable
fun <T : Any> ObservableState<T>.toState(): State<T> {
    val composeState = remember(this) { mutableStateOf(value) }
    DisposableEffect(this) {
        val observer: (T) -> Unit = { composeState.value = it }
        addObserver(observer)
        onDispose { removeObserver(observer) }
    }
    return composeState
}
