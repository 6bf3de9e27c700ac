package app.lifecycle

import ea.Lifecycle
import ea.Lifecycle.Observer
import ea.Lifecycle.State
import ea.Lifecycle.State.CREATED
import ea.Lifecycle.State.DESTROYED
import ea.Lifecycle.State.INITIALIZED
import ea.Lifecycle.State.RESUMED
import ea.Lifecycle.State.STARTED
import ea.LifecycleRegistry
import ea.LifecycleRegistryImpl
import ea.create
import ea.destroy
import ea.pause
import ea.resume
import ea.start
import ea.stop

/**
 * [MergedLifecycle] merges two [Lifecycle]s into one.
 *
 * Merged state is the [minOf] of both states.
 */
class MergedLifecycle(lifecycle1: Lifecycle, lifecycle2: Lifecycle): Lifecycle {
    /**
     * Holds the merged state; every change goes through dispatchState, which moves it only by
     * registry steps.
     */
    private val lifecycle: LifecycleRegistry = LifecycleRegistryImpl()

    override val state: State
        get() = lifecycle.state

    init {
        // Sync to the current pair before subscribing. If either source is already DESTROYED, the
        // merged lifecycle is destroyed here and never subscribes.
        dispatchState(minOf(lifecycle1.state, lifecycle2.state))

        // A destroyed source sends no more callbacks, so observers added to it would never be
        // removed.
        if (lifecycle1.state != DESTROYED && lifecycle2.state != DESTROYED) {
            val observer1 = StateObserver { state ->
                dispatchState(minOf(state, lifecycle2.state))
            }
            val observer2 = StateObserver { state ->
                dispatchState(minOf(state, lifecycle1.state))
            }

            lifecycle1.addObserver(observer1)
            lifecycle2.addObserver(observer2)

            if (lifecycle.state == DESTROYED) {
                // the merged lifecycle may already be destroyed after subscribing
                lifecycle1.removeObserver(observer1)
                lifecycle2.removeObserver(observer2)
            }
            else {
                // Detaches both source observers once the merged lifecycle reaches DESTROYED, so
                // the sources stop calling into it.
                lifecycle.addObserver(
                    RemoveObserversCallback(
                        firstLifecycle = lifecycle1,
                        firstObserver = observer1,
                        secondLifecycle = lifecycle2,
                        secondObserver = observer2,
                    )
                )
            }
        }
    }

    /**
     * Moves the registry toward toState. DESTROYED is terminal: every branch leaves it unchanged.
     */
    private fun dispatchState(toState: State) {
        when (toState) {
            CREATED -> {
                when (lifecycle.state) {
                    INITIALIZED -> lifecycle.create()
                    STARTED,
                    RESUMED -> {
                        lifecycle.stop()
                    }
                    CREATED,
                    DESTROYED -> Unit
                }
            }

            DESTROYED -> {
                when (lifecycle.state) {
                    INITIALIZED -> {
                        // Create first so destroy follows a created state.
                        lifecycle.create()
                        lifecycle.destroy()
                    }
                    CREATED,
                    STARTED,
                    RESUMED -> lifecycle.destroy()
                    DESTROYED -> Unit
                }
            }

            STARTED -> {
                when (lifecycle.state) {
                    INITIALIZED,
                    CREATED -> lifecycle.start()
                    // Going down from RESUMED to STARTED needs only pause.
                    RESUMED -> lifecycle.pause()
                    STARTED,
                    DESTROYED -> Unit
                }
            }

            RESUMED -> {
                when (lifecycle.state) {
                    INITIALIZED,
                    CREATED,
                    STARTED -> lifecycle.resume()
                    RESUMED,
                    DESTROYED -> Unit
                }
            }

            // The registry starts INITIALIZED, and StateObserver never reports it, so there is no
            // step back to it.
            INITIALIZED -> Unit
        }
    }

    override fun addObserver(callbacks: Observer) {
        lifecycle.addObserver(callbacks)
    }

    override fun removeObserver(callbacks: Observer) {
        lifecycle.removeObserver(callbacks)
    }

    /**
     * Reports the state a source is in after each callback: stop gives CREATED, pause gives
     * STARTED.
     */
    class StateObserver(
        private val onStateChanged: (State) -> Unit,
    ) : Observer {

        override fun onCreate() {
            onStateChanged(CREATED)
        }

        override fun onDestroy() {
            onStateChanged(DESTROYED)
        }

        override fun onStop() {
            onStateChanged(CREATED)
        }

        override fun onStart() {
            onStateChanged(STARTED)
        }

        override fun onResume() {
            onStateChanged(RESUMED)
        }

        override fun onPause() {
            onStateChanged(STARTED)
        }
    }
}
