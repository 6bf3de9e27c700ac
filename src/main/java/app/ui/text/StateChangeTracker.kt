package app.ui.text

import androidx.compose.runtime.State

class StateChangeTracker(
    val state: State<out Any>,
    val parent: StateChangeTracker?
) {
    val initialValue: Any = state.value

    /**
     * Reports a change when the value is no longer the same instance as the snapshot, or when any
     * ancestor tracker reports a change.
     */
    val isChanged: Boolean
        get() = state.value !== initialValue || parent?.isChanged == true
}
