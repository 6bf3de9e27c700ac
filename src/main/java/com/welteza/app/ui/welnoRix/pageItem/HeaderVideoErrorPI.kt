package com.welteza.app.ui.welnoRix.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.welnoRix.pageFragment.HeaderVideoErrorPFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

class HeaderVideoErrorPI(private val throwable: Throwable) : FlexiblePageItem() {
    override fun createFragment(): Fragment = HeaderVideoErrorPFragment.newInstance(throwable)
    /**
     * Constant id 12 whichever throwable is held, so different errors share it.
     */
    override val uniqueId get(): Long = 12L
}
