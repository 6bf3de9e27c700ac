/*
 * Page item with no arguments for the header fragment of the video-will-be case; every instance
 * reports the fixed id 9.
 */
package com.welteza.app.ui.welnoRix.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.welnoRix.pageFragment.HeaderVideoWillBePFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

class HeaderVideoWillBePI : FlexiblePageItem() {
    override fun createFragment(): Fragment = HeaderVideoWillBePFragment.newInstance()
    override val uniqueId get(): Long = 9L
}
