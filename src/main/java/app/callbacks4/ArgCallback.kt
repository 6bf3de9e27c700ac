package app.callbacks4

import state.ObservableState

/**
 * The app builds this only with kind 3, to remove a captured observer. The location, playback and
 * upload callbacks that the shrinker merged into this class called library internals and are gone.
 */
class ArgCallback(
    private val target: Any,
    private val kind: Int,
    private val argument: Any,
) {

    // Removes the captured observer from the state.
    fun registerObserver() {
        (target as ObservableState<Any>).removeObserver(argument as Function1<Any, Unit>)
    }
}
