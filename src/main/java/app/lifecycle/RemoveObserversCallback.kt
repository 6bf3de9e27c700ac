/*
 * Listens on the merged lifecycle and unsubscribes both source observers when it is destroyed;
 * every other callback does nothing.
 */
package app.lifecycle

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks

internal class RemoveObserversCallback(
    private val firstLifecycle: Lifecycle,
    private val firstObserver: MergedLifecycle.StateObserver,
    private val secondLifecycle: Lifecycle,
    private val secondObserver: MergedLifecycle.StateObserver,
) : Callbacks {

    override fun onCreate() = Unit

    /**
     * Without this, the sources would keep feeding dispatchState for a merged lifecycle that is
     * already destroyed.
     */
    override fun onDestroy() {
        firstLifecycle.unsubscribe(firstObserver)
        secondLifecycle.unsubscribe(secondObserver)
    }

    override fun onStop() = Unit

    override fun onStart() = Unit

    override fun onResume() = Unit

    override fun onPause() = Unit
}
