/*
 * Callback through which an implementer receives a new MatchHeaderTab.
 */
package com.welteza.app.ui.welnoRix

import com.welteza.app.model.MatchHeaderTab

interface MatchHeaderTabListener {
    fun onNewMatchHeaderTab(headerTab: MatchHeaderTab)
}
