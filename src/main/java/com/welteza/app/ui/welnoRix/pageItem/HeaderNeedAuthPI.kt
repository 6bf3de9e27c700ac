/*
 * Page item with no arguments that creates the header fragment for the needs-authorization case;
 * every instance reports id 3.
 */
package com.welteza.app.ui.welnoRix.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.welnoRix.pageFragment.HeaderNeedAuthPFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

class HeaderNeedAuthPI : FlexiblePageItem() {
    override fun createFragment(): Fragment = HeaderNeedAuthPFragment.newInstance()
    override val uniqueId get(): Long = 3L
}
