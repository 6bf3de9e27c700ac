package com.welteza.app.storage

import com.welteza.app.model.ProxySettingsModel

/**
 * Three separately stored fields plus a combined model read that may be null.
 */
interface ProxySettings {
    var enabled: Boolean
    var visible: Boolean
    var url: String?

    fun getModel(): ProxySettingsModel?
}
