package share

import app.networktraffic.step1.ShareState
import networktrafficstep1listener.NetworkTrafficStep1Listener

/**
 * The network traffic step 1 row of one host. While hosts are being chosen, its switch (through
 * SwitchCheckListener) adds the host to or removes it from the hosts to share.
 */
class ShareFragment {

    /** The bound row; null until bound. */
    var shareItem: ShareItem? = null

    /** The screen that keeps the chosen hosts; null until bound. */
    var hostsController: NetworkTrafficStep1Listener? = null

    companion object {
        const val EMPTY_ID = 0
    }
}

/** One recorded host and the screen's current share state. */
data class ShareItem(val host: String, val state: ShareState)
