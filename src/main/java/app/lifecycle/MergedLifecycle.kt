/*
 * Presents two source lifecycles as one whose state is the lower of the two, kept in an internal
 * registry. A StateObserver on each source recomputes the minimum against the other source's
 * current state and hands it to dispatchState, which makes the registry transitions. Observers are
 * attached only if neither source starts destroyed, and RemoveObserversCallback detaches them once
 * the merged lifecycle is destroyed.
 */
package app.lifecycle

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks
import com.arkivanov.essenty.lifecycle.Lifecycle.State
import com.arkivanov.essenty.lifecycle.Lifecycle.State.CREATED
import com.arkivanov.essenty.lifecycle.Lifecycle.State.DESTROYED
import com.arkivanov.essenty.lifecycle.Lifecycle.State.INITIALIZED
import com.arkivanov.essenty.lifecycle.Lifecycle.State.RESUMED
import com.arkivanov.essenty.lifecycle.Lifecycle.State.STARTED
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.LifecycleRegistry as LifecycleRegistryImpl
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.start
import com.arkivanov.essenty.lifecycle.stop

/**
 * [MergedLifecycle] merges two [Lifecycle]s into one.
 *
 * Merged state is the [minOf] of both states.
 */
class MergedLifecycle(lifecycle1: Lifecycle, lifecycle2: Lifecycle): Lifecycle {
    /**
     * Owns the merged state, and outside subscribers are forwarded to it, so they see only the
     * transitions dispatchState makes.
     */
    private val lifecycle: LifecycleRegistry = LifecycleRegistryImpl()

    override val state: State
        get() = lifecycle.state

    init {
        // Sets the starting state before subscribing; for example, CREATED and RESUMED give
        // CREATED, so the registry moves from INITIALIZED to CREATED.
        dispatchState(minOf(lifecycle1.state, lifecycle2.state))

        // A destroyed source makes the minimum DESTROYED, so the merged lifecycle is already
        // destroyed and needs no observers.
        if (lifecycle1.state != DESTROYED && lifecycle2.state != DESTROYED) {
            // Reads the other source's state at callback time, so each change is combined with
            // what the other side currently holds.
            val observer1 = StateObserver { state ->
                dispatchState(minOf(state, lifecycle2.state))
            }
            val observer2 = StateObserver { state ->
                dispatchState(minOf(state, lifecycle1.state))
            }

            lifecycle1.subscribe(observer1)
            lifecycle2.subscribe(observer2)

            if (lifecycle.state == DESTROYED) {
                // the merged lifecycle may already be destroyed after subscribing
                lifecycle1.unsubscribe(observer1)
                lifecycle2.unsubscribe(observer2)
            }
            else {
                // Detaches both source observers when the merged lifecycle is destroyed, so later
                // source changes no longer reach dispatchState.
                lifecycle.subscribe(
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
     * Chooses the registry calls from the pair of target state and current state. Once the
     * registry is DESTROYED, every target leaves it unchanged.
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
                    // Passes through CREATED so subscribers receive onCreate before onDestroy.
                    INITIALIZED -> {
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

            // An INITIALIZED minimum, for example when one source is not yet created, leaves the
            // registry as it is, and no StateObserver callback reports it.
            INITIALIZED -> Unit
        }
    }

    override fun subscribe(callbacks: Callbacks) {
        lifecycle.subscribe(callbacks)
    }

    override fun unsubscribe(callbacks: Callbacks) {
        lifecycle.unsubscribe(callbacks)
    }

    /**
     * Turns each source callback into the state it leads to: onCreate and onStop both give
     * CREATED, and onStart and onPause both give STARTED.
     */
    class StateObserver(
        private val onStateChanged: (State) -> Unit,
    ) : Callbacks {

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
