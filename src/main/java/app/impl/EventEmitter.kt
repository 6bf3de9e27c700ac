/*
 * Pushes a bare Event to observers of a single-event LiveData whenever refresh() runs.
 */
package app.impl

import app.actions.FlowProvider
import app.actions.Refreshable
import app.ui.base3.SingleEventLiveData
import com.welteza.app.model.Event

class EventEmitter : FlowProvider, Refreshable {

    private val liveData = SingleEventLiveData<Event>()

    /**
     * Same object as liveData, so observers of flow receive what refresh posts.
     */
    override val flow: SingleEventLiveData<Event> = liveData

    override fun refresh() {
        // Событие отправляется только при наличии подписчиков
        if (liveData.hasObservers()) {
            liveData.postValue(Event)
        }
    }
}
