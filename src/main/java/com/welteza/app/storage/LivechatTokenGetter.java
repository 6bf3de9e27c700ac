package com.welteza.app.storage;

public interface LivechatTokenGetter {
    /**
     * Read side only; writes go through LivechatTokenSetter, so callers can depend on one half.
     * May give null.
     */
    String getLivechatBearerToken();
}
