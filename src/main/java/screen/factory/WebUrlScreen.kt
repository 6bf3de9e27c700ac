/*
 * A page item that opens a web view fragment for url, with a delay built from the caller's offset
 * plus a fixed load time.
 */
package screen.factory

import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import app.web.WebViewFragment2
import adapter.PageItem
class WebUrlScreen(
    offsetMillis: Int,
    val url: String,
) : PageItem() {

    /**
     * The offset is added to 122000 ms, so an offset of 0 gives 122 seconds and an offset of 3000
     * gives 125 seconds.
     */
    private val loadTimeoutMillis: Long = offsetMillis + 122000L

    override fun createFragment(): Fragment {
        // The URL is passed to the fragment under the "url" key.
        return WebViewFragment2().apply { arguments = bundleOf("url" to url) }
    }

    override fun getDelayMillis(): Long {
        return loadTimeoutMillis
    }
}
