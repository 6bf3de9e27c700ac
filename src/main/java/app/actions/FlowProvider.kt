package app.actions

import app.ui.base3.SingleEventLiveData

/**
 * Supplies the SingleEventLiveData that callers observe for events.
 */
interface FlowProvider {
    fun getFlow(): SingleEventLiveData
}
