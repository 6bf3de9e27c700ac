/*
 * Fans one focus change out to every listener in its own copy of the given list, in order;
 * addListener appends to that copy.
 */
package com.welteza.app.uiCore

import android.view.View

class OnFocusChangeListenerDelegate(
    listeners: List<View.OnFocusChangeListener>
) : View.OnFocusChangeListener {

    private val listeners = ArrayList(listeners)

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        for (l in listeners) {
            l.onFocusChange(v, hasFocus)
        }
    }

    fun addListener(listener: View.OnFocusChangeListener) {
        listeners.add(listener)
    }
}
