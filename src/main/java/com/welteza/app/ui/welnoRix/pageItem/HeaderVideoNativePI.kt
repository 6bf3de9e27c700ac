/*
 * Page item that creates the native video header fragment from title and url only, so provider is
 * readable as a public property but never reaches the fragment; the id is always 8.
 */
package com.welteza.app.ui.welnoRix.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.welnoRix.pageFragment.HeaderVideoNativePFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

/**
 * @param provider - ID видео-провайдера проставленное в модель.
 */
class HeaderVideoNativePI(
    private val title: String,
    private val url: String,
    val provider: Int
) : FlexiblePageItem() {
    override fun createFragment(): Fragment = HeaderVideoNativePFragment.newInstance(title, url)
    override val uniqueId get(): Long = 8L
}
