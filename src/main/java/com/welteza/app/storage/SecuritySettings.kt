package com.welteza.app.storage

import com.welteza.app.model.QuickLogin

interface SecuritySettings {
    /**
     * Nullable, so having no quick login is a valid state callers must handle.
     */
    var quickLogin: QuickLogin?

    fun remoteQuickLogin()
}
