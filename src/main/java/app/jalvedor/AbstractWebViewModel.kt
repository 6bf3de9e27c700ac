/*
 * Turns the bundle's web content into a WebViewState for the view layer: a URL, inline HTML, or
 * HTML looked up in a cache by id. wannaRefresh runs once from init and can be called again. Each
 * call cancels the previous run, runs jsCheck and posts the resulting state to stateLiveData. When
 * there is no content, a blank URL, a missing cache entry or any thrown error, no state is posted,
 * so observers keep the last value.
 */
package app.jalvedor

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.actions.ValueLookup
import app.common.util.replaceUrlPlaceholders
import app.domain.auth.ConfigProviderType
import app.ui.base3.WebViewModel
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.WebContent
import com.welteza.app.model.WebViewBundle
import com.welteza.app.model.WebViewState
import java.net.URI
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class AbstractWebViewModel(
    val webViewBundle: WebViewBundle,
    jsCheckerRepository: ConfigProviderType,
) : WebViewModel(webViewBundle.screen, jsCheckerRepository) {

    private val htmlCache: ValueLookup by lazy { KoinHelper.htmlCache }

    val stateLiveData = MutableLiveData<WebViewState>()
    val state: LiveData<WebViewState> = stateLiveData

    var savedBundle: Bundle? = null
    /**
     * Declared before init so its null initializer runs first; if it were placed after init, the
     * job started by init would be overwritten with null.
     */
    private var refreshJob: Job? = null

    init {
        wannaRefresh()
    }

    fun wannaRefresh() {
        val content = webViewBundle.webContent ?: return

        refreshJob?.cancel()
        refreshJob = launch {
            // Any exception from placeholder replacement, jsCheck or the cache lookup is caught
            // here, and nothing is posted.
            runCatching {
                when (content) {
                    is WebContent.Url -> {
                        // Blank URLs are skipped; a URL that cannot be normalized is used as is
                        val url = content.url
                            .replaceUrlPlaceholders()
                            ?.takeIf { it.isNotBlank() }
                            ?.let {
                                try {
                                    URI(it).normalize().toASCIIString()
                                } catch (e: Throwable) {
                                    it
                                }
                            }
                            ?: return@launch

                        jsCheck(url)
                        WebViewState.StateUrl(url)
                    }
                    is WebContent.Html -> {
                        jsCheck(url = null)
                        WebViewState.StateHtml(content.html)
                    }
                    is WebContent.CachedHtml -> {
                        jsCheck(url = null)
                        // jsCheck has already run at this point, even when the cache has no entry
                        // for this id.
                        val html = htmlCache[content.cacheId]
                            ?: return@launch
                        WebViewState.StateHtml(html)
                    }
                }
            }.onSuccess {
                stateLiveData.postValue(it)
            }
        }
    }
}
