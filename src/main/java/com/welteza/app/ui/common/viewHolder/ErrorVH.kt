/*
 * Shows an ErrorItem's error state in an ErrorView and passes clicks from that view to the bound
 * callback. The two Koin-injected helpers are given to the view in init, so they are resolved when
 * the holder is created. Binding only swaps the callback and pushes the new state.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View

import com.welteza.app.kz.R
import com.welteza.app.network.NetworkScopeV1Cleaner
import com.welteza.app.other.FirestoreProxySettingsResolver
import com.welteza.app.ui.common.event.ErrorClick
import com.welteza.app.ui.common.item.ErrorItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.uiCore.widget.ErrorView

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ErrorVH(view: View) : FlexibleViewHolder<ErrorItem>(view), KoinComponent {
    private var errorClick: ErrorClick? = null

    /**
     * The lazy `by inject()` delegate resolves on first access, which happens in init below.
     */
    private val networkScopeV1Cleaner: NetworkScopeV1Cleaner by inject()
    private val firestoreProxySettingsResolver: FirestoreProxySettingsResolver by inject()

    private val errorView: ErrorView = view.findViewById(R.id.error_view)

    init {
        // The lambda reads errorClick when it runs, not when it is attached, so it uses whichever
        // callback was bound last. It stays null until then.
        errorView.attachData(networkScopeV1Cleaner, firestoreProxySettingsResolver) {
            errorClick?.errorClicked(it)
        }
    }

    override fun onBindViewHolder(
        item: ErrorItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        @Suppress("UNCHECKED_CAST")
        val item = payloads[getDefaultPayloadKey(ErrorItem::class)] as? ErrorItem ?: item

        errorClick = callback as? ErrorClick

        errorView.bindErrorViewState(item.errorViewState)
    }
}
