/*
 * Forwards start and stop events to each repository passed in, skipping nulls, and sends them a
 * destroy event when the view model is cleared. The start and stop methods must be called from
 * outside.
 */
package com.welteza.app.uiCore

import androidx.annotation.CallSuper
import com.welteza.app.repository.LifecycleDependRepository

abstract class LifecycleDependViewModel(
    private vararg val lifecycleDependRepositories: LifecycleDependRepository?
) : BaseViewModel() {

    fun onStartLifecycleEvent() {
        lifecycleDependRepositories.forEach { it?.onStartLifecycleEvent() }
    }

    fun onStopLifecycleEvent() {
        lifecycleDependRepositories.forEach { it?.onStopLifecycleEvent() }
    }

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        lifecycleDependRepositories.forEach { it?.onDestroyLifecycleEvent() }
    }

}
