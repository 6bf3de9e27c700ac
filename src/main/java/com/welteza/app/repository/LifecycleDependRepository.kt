/*
 * Lifecycle hooks: start and stop must be implemented, destroy defaults to nothing.
 */
package com.welteza.app.repository

interface LifecycleDependRepository {

    fun onStartLifecycleEvent()

    fun onStopLifecycleEvent()

    fun onDestroyLifecycleEvent() {

    }
}
