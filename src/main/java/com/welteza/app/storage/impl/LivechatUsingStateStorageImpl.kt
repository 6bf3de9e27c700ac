/*
 * Keeps the live chat using state in memory only; each new instance starts at NOT_USING and
 * nothing survives its recreation.
 */
package com.welteza.app.storage.impl

import com.welteza.app.model.livechat.LCUsingState
import com.welteza.app.storage.LivechatUsingStateStorage

class LivechatUsingStateStorageImpl : LivechatUsingStateStorage {

    private var usingState: LCUsingState = LCUsingState.NOT_USING

    override fun setUsingState(state: LCUsingState) {
        usingState = state
    }

    override fun getUsingState(): LCUsingState {
        return usingState
    }
}
