/*
 * Declares the live chat using state as a property plus its setter.
 */
package app.contracts

import com.welteza.app.model.livechat.LCUsingState

interface LiveChatStateHolder {
    val usingState: LCUsingState

    fun setUsingState(state: LCUsingState)
}
