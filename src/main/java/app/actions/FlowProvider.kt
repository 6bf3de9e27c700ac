/*
 * Exposes a single-event live data stream of Event values.
 */
package app.actions

import com.welteza.app.model.Event
import app.ui.base3.SingleEventLiveData

interface FlowProvider {
    val flow: SingleEventLiveData<Event>
}
