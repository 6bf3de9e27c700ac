/*
 * Header row of the sports list whose configure button calls configureSports on the callback.
 * Binding only stores the callback. The listener is set once in init and reads that field when the
 * button is tapped. A tap is ignored before the first bind, or when the callback is not a
 * ConfigureSportsClick.
 */
package com.welteza.app.ui.telteTix.sports.viewHolder

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.telteTix.sports.event.ConfigureSportsClick
import com.welteza.app.ui.telteTix.sports.item.LineSportHeaderItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.util.setDebounceOnClickListener

class LineSportHeaderVH(view: View) : FlexibleViewHolder<LineSportHeaderItem>(view) {
    private val configureButton: View = view.findViewById(R.id.configure_action)

    private var configureSportsClick: ConfigureSportsClick? = null

    override fun onBindViewHolder(
        item: LineSportHeaderItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        configureSportsClick = callback as? ConfigureSportsClick
    }

    init {
        configureButton.setDebounceOnClickListener {
            val currentConfigureSportsClick = configureSportsClick ?: return@setDebounceOnClickListener

            currentConfigureSportsClick.configureSports()
        }
    }
}
