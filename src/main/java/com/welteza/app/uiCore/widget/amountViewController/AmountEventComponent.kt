/*
 * Read-only one-shot events that ask an amount field to take focus or show a message.
 */
package com.welteza.app.uiCore.widget.amountViewController

import androidx.lifecycle.LiveData
import com.welteza.app.model.Event

interface AmountEventComponent {
    val focusEvent: LiveData<Event>
    val messageEvent: LiveData<String>
}
