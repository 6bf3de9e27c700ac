/*
 * Page item with no arguments for the header fragment shown when the video cannot be watched;
 * every instance reports id 7.
 */
package com.welteza.app.ui.welnoRix.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.welnoRix.pageFragment.HeaderVideoCannotWatchPFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

class HeaderVideoCannotWatchPI : FlexiblePageItem() {
    override fun createFragment(): Fragment = HeaderVideoCannotWatchPFragment.newInstance()
    override val uniqueId get(): Long = 7L
}
