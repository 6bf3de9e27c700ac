package com.welteza.app.storage;

import com.welteza.app.model.livechat.LCUsingState;

public interface LivechatUsingStateStorage {
    /**
     * May give null on read though the setter never takes null, so callers need a default.
     */
    LCUsingState getUsingState();
    void setUsingState(LCUsingState state);
}
