/*
 * Connects an AmountEventComponent to an AmountViewController for the lifetime of a
 * LifecycleOwner: a focus event focuses the amount field, and a message event is shown as the
 * amount error.
 */
package com.welteza.app.uiCore.widget.amountViewController

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.welteza.app.model.Event

class AmountEventComponentResolver(
    private val amountViewController: AmountViewController,
) {
    fun observeChanges(
        lifecycleOwner: LifecycleOwner,
        amountEventComponent: AmountEventComponent
    ) {
        with(amountEventComponent) {
            focusEvent.observe(lifecycleOwner, Observer<Event> {
                // Null values are skipped, so only a posted event triggers focusing.
                it ?: return@Observer
                amountViewController.makeAmountFocused()
            })
            messageEvent.observe(lifecycleOwner, Observer<String> {
                val message = it ?: return@Observer
                amountViewController.makeAmountError(message)
            })
        }
    }
}
