/*
 * Row holder for FlexibleAdapter. The adapter calls prepareOnBindViewHolder with an untyped item,
 * which is cast to T and passed to the typed onBindViewHolder. The lifecycle hooks mirror the
 * adapter's attach, detach and recycle events; all hooks default to doing nothing.
 */
package com.welteza.app.uiCore.listCore

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FlexibleViewHolder<T : FlexibleItem>(
    view: View,
) : RecyclerView.ViewHolder(view) {

    @Suppress("UNCHECKED_CAST")
    fun prepareOnBindViewHolder(item: FlexibleItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // T is erased, so this cast is not checked here; each item must create a holder whose T
        // matches its own class.
        onBindViewHolder(item as T, callback, payloads)
    }

    /**
     * Don't call super
     */
    open fun onBindViewHolder(item: T, callback: FlexibleCallback, payloads: Map<Any, Any>) = Unit

    // Don't call super
    open fun onViewAttachedToWindow() = Unit

    // Don't call super
    open fun onViewDetachedFromWindow() = Unit

    // Don't call super
    open fun onViewRecycled() = Unit
}
