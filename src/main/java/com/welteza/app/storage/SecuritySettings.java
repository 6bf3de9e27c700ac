package com.welteza.app.storage;

import com.welteza.app.model.QuickLogin;

public interface SecuritySettings {
    /**
     * Null when no quick login is stored, a valid state callers must handle.
     */
    QuickLogin getQuickLogin();

    void setQuickLogin(QuickLogin quickLogin);

    void remoteQuickLogin();
}
