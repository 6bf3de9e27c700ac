/*
 * Three proxy states: hidden, shown with only an enabled flag, or shown with flag and URL.
 */
package com.welteza.app.model

sealed class ProxySettingsModel {
    object Invisible : ProxySettingsModel()
    class VisibleNotSettled(val enabled: Boolean) : ProxySettingsModel()
    class Visible(val enabled: Boolean, val url: String) : ProxySettingsModel()
}
