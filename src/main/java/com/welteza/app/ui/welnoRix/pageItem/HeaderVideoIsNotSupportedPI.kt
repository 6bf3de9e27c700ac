/*
 * Page item with no arguments for the header fragment shown when the video is not supported; every
 * instance reports id 11.
 */
package com.welteza.app.ui.welnoRix.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.welnoRix.pageFragment.HeaderVideoIsNotSupportedPFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

class HeaderVideoIsNotSupportedPI : FlexiblePageItem() {
    override fun createFragment(): Fragment = HeaderVideoIsNotSupportedPFragment.newInstance()
    override val uniqueId get(): Long = 11L
}
