/*
 * Page item that builds the header info fragment from the shared match-tab state, which may be
 * null and is passed on unchanged.
 */
package com.welteza.app.ui.welnoRix.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.model.MatchTabContent
import com.welteza.app.ui.welnoRix.pageFragment.HeaderInfoPFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

/**
 * @param matchTabContent - совместное состояние таба "матч"
 */
class HeaderInfoPI(private val matchTabContent: MatchTabContent?) : FlexiblePageItem() {
    override fun createFragment(): Fragment = HeaderInfoPFragment.newInstance(matchTabContent)
    /**
     * Constant, whatever state is held.
     */
    override val uniqueId get(): Long = 1L
}
