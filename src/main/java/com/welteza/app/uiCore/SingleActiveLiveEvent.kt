package com.welteza.app.uiCore

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/*
Этот класс содержит следующие изменения:

	Наблюдатель привязан к жизненному циклу: наблюдатель будет уведомлен
	только в том случае, если его жизненный цикл находится в состоянии RESUMED
	(см.документацию по LifecycleOwner);

Событие доставляется только один раз, одному наблюдателю.
*/

class SingleActiveLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(owner, Observer { t ->
        if (owner.lifecycle.currentState == Lifecycle.State.RESUMED && pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    })

    @MainThread
    override fun setValue(t: T?) {
        // Must precede super.setValue, which notifies observers synchronously.
        pending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Fires a payload-less event; observers get null.
        value = null
    }
}
