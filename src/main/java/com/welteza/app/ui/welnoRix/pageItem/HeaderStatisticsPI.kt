/*
 * Page item that hands its betRadarId to a new header statistics fragment on each createFragment
 * call; the id stays 4 for any betRadarId.
 */
package com.welteza.app.ui.welnoRix.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.welnoRix.pageFragment.HeaderStatisticsPFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

class HeaderStatisticsPI(private val betRadarId: Long) : FlexiblePageItem() {
    override fun createFragment(): Fragment = HeaderStatisticsPFragment.newInstance(betRadarId)
    override val uniqueId get(): Long = 4L
}
