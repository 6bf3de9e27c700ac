/*
 * Page item that creates the header timeline fragment from sportId and betRadarId; its id is fixed
 * at 2 and depends on neither argument.
 */
package com.welteza.app.ui.welnoRix.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.welnoRix.pageFragment.HeaderTimelinePFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

class HeaderTimelinePI(private val sportId: Int, private val betRadarId: Long) : FlexiblePageItem() {
    override val uniqueId get(): Long = 2L
    override fun createFragment(): Fragment  = HeaderTimelinePFragment.newInstance(sportId, betRadarId)
}
