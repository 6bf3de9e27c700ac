/*
 * Page item with no arguments that creates the header video loading fragment; every instance
 * reports the fixed id 6.
 */
package com.welteza.app.ui.welnoRix.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.welnoRix.pageFragment.HeaderVideoLoadPFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

class HeaderVideoLoadPI : FlexiblePageItem() {
    override fun createFragment(): Fragment = HeaderVideoLoadPFragment.newInstance()
    override val uniqueId get(): Long = 6L
}
