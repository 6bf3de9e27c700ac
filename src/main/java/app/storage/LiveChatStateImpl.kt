/*
 * Holds the live chat using state in memory only, starting as NOT_USING; setUsingState replaces
 * it.
 */
package app.storage

import app.contracts.LiveChatStateHolder
import com.welteza.app.model.livechat.LCUsingState

class LiveChatStateImpl : LiveChatStateHolder {

    private var currentState: LCUsingState = LCUsingState.NOT_USING

    override fun setUsingState(state: LCUsingState) {
        currentState = state
    }

    override val usingState: LCUsingState
        get() = currentState
}
