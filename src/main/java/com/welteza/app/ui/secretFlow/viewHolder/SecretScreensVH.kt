/*
 * Binds a list row whose click calls goToScreens on the callback from the latest bind. The
 * listener is set once in init and reads the field only when clicked, so a later bind changes the
 * target.
 */
package com.welteza.app.ui.secretFlow.viewHolder

import android.view.View
import com.welteza.app.ui.secretFlow.SecretEvents
import com.welteza.app.ui.secretFlow.item.SecretScreensItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.util.setDebounceOnClickListener

class SecretScreensVH(view: View) : FlexibleViewHolder<SecretScreensItem>(view) {

    private var secretEvents: SecretEvents? = null

    init {
        itemView.setDebounceOnClickListener {
            secretEvents?.goToScreens()
        }
    }

    override fun onBindViewHolder(
        item: SecretScreensItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // If the callback does not implement SecretEvents, the safe cast gives null and clicks on
        // the row do nothing.
        secretEvents = callback as? SecretEvents
    }
}
