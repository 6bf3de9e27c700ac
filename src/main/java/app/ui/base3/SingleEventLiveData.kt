/*
 * Wraps each observer so that a value passed to setValue is delivered once, to whichever observer
 * runs first, and is not replayed when an observer re-attaches.
 */
package app.ui.base3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only the first change after each setValue reaches the observer
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T) {
        // The flag must be raised before super.setValue, because active observers are dispatched
        // inside that call.
        pending.set(true)

        super.setValue(value)
    }
}
