package com.welteza.app.storage

import com.welteza.app.model.livechat.LCUsingState

interface LivechatUsingStateStorage {
    /**
     * Nullable on read though the setter never takes null, so callers need a default.
     */
    fun getUsingState(): LCUsingState?
    fun setUsingState(state: LCUsingState)
}
