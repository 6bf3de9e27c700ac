package com.welteza.app.uiCore

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-shot events: every observer gets each new value once, and a value set before an
 * observer subscribed is not replayed to it after a configuration change has already delivered it.
 */
open class LiveEvent<T> : MutableLiveData<T>() {

    private val wrappers = mutableMapOf<Observer<in T>, PendingObserver<T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = PendingObserver(observer)
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = PendingObserver(observer)
        wrappers[observer] = wrapper
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
            return
        }
        if (observer is PendingObserver<*>) {
            wrappers.entries.removeAll { it.value === observer }
        }
        super.removeObserver(observer)
    }

    @MainThread
    override fun setValue(t: T?) {
        // Marked before super.setValue, which notifies the observers synchronously.
        wrappers.values.forEach { it.pending = true }
        super.setValue(t)
    }

    private class PendingObserver<T>(private val observer: Observer<in T>) : Observer<T> {
        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
