package com.welteza.app.ui.euroDriveFlow.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.euroDriveFlow.pageFragment.webview.EuroDriveHeaderWebViewFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

/**
 * As with the timer, the id comes from the caller; url is handed unchanged to the fragment it
 * creates.
 */
class EuroDriveHeaderWebView(private val url: String, private val id: Long) : FlexiblePageItem() {

    override val uniqueId get(): Long = id

    override fun createFragment(): Fragment {
        return EuroDriveHeaderWebViewFragment.newInstance(url)
    }
}
