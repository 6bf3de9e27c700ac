/*
 * Where web content is shown, read from loose text.
 */
package com.welteza.app.model

enum class WebDisplayType {
    BROWSER,
    WEB_VIEW,
    CHROME_TAB;

    companion object {
        /**
         * Input is trimmed and lowercased, so " Web-View " gives WEB_VIEW. Null or unknown text
         * gives null.
         */
        fun ofString(string: String?): WebDisplayType? {
            return when (string?.trim()?.lowercase()) {
                "browser" -> BROWSER
                "webview", "web_view", "web-view" -> WEB_VIEW
                "chrometab", "chrome_tab", "chrome-tab" -> CHROME_TAB
                else -> null
            }
        }
    }
}
