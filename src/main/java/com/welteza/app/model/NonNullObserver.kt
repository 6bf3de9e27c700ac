/*
 * Observer that drops null values and passes non-null ones to onChangedNonNull.
 */
package com.welteza.app.model

import androidx.lifecycle.Observer

abstract class NonNullObserver<T> : Observer<T?> {
    /**
     * Final, so subclasses cannot skip the null check.
     */
    final override fun onChanged(value: T?) {
        if (value != null) {
            onChangedNonNull(value)
        }
    }

    abstract fun onChangedNonNull(value: T)
}
