/*
 * Page item that creates the web video header fragment from url and provider, both public
 * properties; the id stays 5 whatever url or provider is held.
 */
package com.welteza.app.ui.welnoRix.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.welnoRix.pageFragment.HeaderVideoWebPFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

/**
 * @param provider - ID видео-провайдера проставленное в модель.
 */
class HeaderVideoWebPI(
    val url: String,
    val provider: Int
) : FlexiblePageItem() {
    override fun createFragment(): Fragment = HeaderVideoWebPFragment.newInstance(url, provider)
    override val uniqueId get(): Long = 5L
}
