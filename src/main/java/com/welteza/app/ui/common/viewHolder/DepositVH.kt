/*
 * Makes a DepositItem row clickable: each bind saves the callback, and the debounced listener from
 * init calls depositClicked on it. The item itself is never read.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View

import com.welteza.app.ui.common.event.DepositClick
import com.welteza.app.ui.common.item.DepositItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.util.setDebounceOnClickListener

class DepositVH(view: View) : FlexibleViewHolder<DepositItem>(view) {
    private var depositClick: DepositClick? = null

    init {
        view.setDebounceOnClickListener {
            depositClick?.depositClicked()
        }
    }

    override fun onBindViewHolder(
        item: DepositItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // If the callback does not implement DepositClick, this becomes null and clicks are
        // ignored.
        depositClick = callback as? DepositClick
    }
}
