package app.dalvaza

import com.welteza.app.model.BestExpressLeader

/**
 * Receives taps on an event of a leader's bet; the events dialog opens its match.
 */
interface EventClickListener {
    fun onEventClick(item: BestExpressLeader.Item)
}
