/*
 * Page item with no arguments for the match tab loading fragment; every instance reports the fixed
 * id 101.
 */
package com.welteza.app.ui.welnoRix.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.welnoRix.pageFragment.MatchTabLoadPFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

class MatchTabLoadPI : FlexiblePageItem() {
    override fun createFragment(): Fragment = MatchTabLoadPFragment.newInstance()
    override val uniqueId get(): Long = 101L
}
