/*
 * Holds the statistics dialog's state: its launch bundle, the collapsed content height, an
 * expanded flag and the web view's URL. The expand and collapse actions write the flag, and a
 * private flow maps each flag value to a view state, which is exposed as LiveData. At construction
 * the bundle URL has its placeholders replaced and is normalized where possible before being
 * posted to the web view.
 */
package app.statistics

import android.app.Application
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.common.util.replaceUrlPlaceholders
import app.ui.base3.BaseViewModel
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.StatisticsDialogBundle
import com.welteza.app.model.WebViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import java.net.URI

internal class StatisticsViewModel(
    application: Application,
    statisticsDialogBundle: StatisticsDialogBundle,
) : BaseViewModel() {

    internal val bundle = statisticsDialogBundle

    internal val layout = StatisticsContentSizer(
        format = statisticsDialogBundle.format,
        application = application,
    )

    /**
     * Starts collapsed; a StateFlow ignores writes of the value it already holds, so repeated
     * clicks emit nothing new.
     */
    internal val isExpanded = MutableStateFlow(false)

    internal val appReport by lazy { KoinHelper.appReport }
    internal val webViewState = MutableLiveData<WebViewState>()
    /**
     * Read-only view of webViewState for observers.
     */
    internal val webViewStates: LiveData<WebViewState> = webViewState

    /**
     * A zero timeout stops collection as soon as no observer is active; the StateFlow replays the
     * current flag when collection restarts.
     */
    internal val viewStateFlow = ViewStateFlow(
        isExpanded = isExpanded,
        vm = this
    ).asLiveData(timeoutInMs = 0L)

    /**
     * Null until a caller stores a Bundle in it.
     */
    internal var savedState: Bundle? = null

    init {
        // Falls back to the raw URL when it cannot be normalized
        val url = statisticsDialogBundle.url.replaceUrlPlaceholders()
            ?.takeIf { it.isNotBlank() }
            ?.let {
                // Invalid URI syntax makes the constructor throw, which runCatching turns into the
                // getOrDefault fallback.
                it.runCatching {
                    // normalize removes dot segments, e.g. a/./b becomes a/b, and toASCIIString
                    // escapes non-ASCII characters.
                    val uri = URI(this).normalize()
                    uri.toASCIIString()
                }.getOrDefault(it)
            }

        // postValue also works off the main thread; a null or blank URL posts nothing, so the
        // LiveData stays empty.
        url?.also { webViewState.postValue(WebViewState.StateUrl(it)) }
    }

    private class ViewStateFlow(
        private val isExpanded: Flow<Boolean>,
        private val vm: StatisticsViewModel,
    ) : Flow<StatisticsViewState> {

        override suspend fun collect(
            collector: FlowCollector<StatisticsViewState>,
        ) = isExpanded.collect { isExpanded ->
            val viewState = when {
                // Expanded fills the parent; collapsed uses the fixed height from the sizer.
                isExpanded -> StatisticsViewState(
                    contentHeight = LayoutParams.MATCH_PARENT,
                    isExpandButtonVisible = false,
                    isCollapseButtonVisible = true,
                )
                else -> StatisticsViewState(
                    contentHeight = vm.layout.contentHeight,
                    isExpandButtonVisible = true,
                    isCollapseButtonVisible = false,
                )
            }

            collector.emit(viewState)
        }
    }
}
