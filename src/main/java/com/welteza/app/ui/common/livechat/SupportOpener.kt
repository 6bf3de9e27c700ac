/*
 * Lets UI code ask for support to be opened without knowing how.
 */
package com.welteza.app.ui.common.livechat

interface SupportOpener {
    fun openSupport()
}
