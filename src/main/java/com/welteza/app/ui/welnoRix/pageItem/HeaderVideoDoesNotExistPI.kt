/*
 * Page item with no arguments for the header fragment shown when the video does not exist; every
 * instance reports id 10.
 */
package com.welteza.app.ui.welnoRix.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.welnoRix.pageFragment.HeaderVideoDoesNotExistPFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

class HeaderVideoDoesNotExistPI : FlexiblePageItem() {
    override fun createFragment(): Fragment = HeaderVideoDoesNotExistPFragment.newInstance()
    override val uniqueId get(): Long = 10L
}
