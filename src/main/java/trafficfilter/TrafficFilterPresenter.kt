package trafficfilter

import networktrafficstep2listener.VntStep2Listener
import trafficentry.TrafficEntry

/**
 * The network traffic step 2 row of one request. While requests are being chosen, its switch
 * (through TestFlagSwitchListener) adds the request to or removes it from the chosen ones.
 */
class TrafficFilterPresenter {

    /** The bound row; null until bound. */
    var entry: TrafficEntry? = null

    /** The screen that keeps the chosen requests; null until bound. */
    var editor: VntStep2Listener? = null
}
