/*
 * Shows the traffic entries of one host, lets the user narrow them to a set of selected ids, and
 * clears or shares either that selection or the whole host. The selection lives in state, which is
 * combined with the storage flow so the list is rebuilt whenever either one changes. tryAgain,
 * reload, refresh and closeSearch only read or write that state. tryAgain and refresh run in
 * coroutines that show the global loading block, act on the ids or the host, hide the block on
 * every outcome and send failures to postError.
 */
package app.filter

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.actions.LoadingStateHolder
import app.contracts.FeatureFlagStore
import app.error.ErrorMessageMapper
import ui.vnt.SearchViewModel
import com.welteza.app.model.navCmd.PopupNavCmd
import com.welteza.app.model.navCmd.ShareFileNavCmd
import com.welteza.app.model.navCmd.ToastNavCmd
import com.welteza.app.model.toNetworkTrafficEntriesByHosts
import com.welteza.app.model.toNetworkTrafficEntriesByIds
import com.welteza.app.model.writeToTempFile
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import adapter.ListItem
import traffic.TrafficEntryBuilder
import java.util.concurrent.CancellationException

class VntStep2ViewModel(
    private val host: String,
    private val application: Application,
    private val globalBlockLoading: LoadingStateHolder,
    private val errorMessageHandler: ErrorMessageMapper,
    private val networkTrafficStorage: FeatureFlagStore,
    private val vntStep2ContentMapper: TrafficEntryBuilder
) : SearchViewModel() {


    /**
     * Disabled means the whole host is the target. Enabled carries the chosen ids and goes
     * together with search being on.
     */
    internal val state = MutableStateFlow<IdFilter>(IdFilter.Disabled)

    /**
     * Re-emits whenever the filter or the stored data changes, and only ListItem results reach the
     * UI. The 0L timeout stops collection as soon as no observer is active.
     */
    private val items = state.combine(
        networkTrafficStorage.featureFlagsFlow()
    ) { filter, traffic ->
        vntStep2ContentMapper.createEntries(host, filter, traffic).filterIsInstance<ListItem>()
    }.asLiveData(coroutineContext, 0L)


    override fun getItemsLiveData(): LiveData<List<ListItem>> {
        return items
    }

    override fun tryAgain() {
        // Clears the selected ids, or everything for host when nothing is selected.
        launch {
            var hasRemovedAnything = false
            runCatching {
                globalBlockLoading.showLoading()
                // Keeps the loading block visible for at least 300 ms before the store is called.
                delay(300)

                when (val stateValue = state.value) {
                    is IdFilter.Enabled -> {
                        networkTrafficStorage.setFeaturesEnabled(stateValue.ids.toList())
                    }

                    IdFilter.Disabled -> {
                        // Clearing everything for the host shows a popup afterwards
                        hasRemovedAnything = true
                        networkTrafficStorage.removeFeatures(listOf(host))
                    }
                }
            }.onSuccess { onlyRequestEntityIds ->
                globalBlockLoading.hideLoading()

                // The when block's result is the store's Boolean answer. On success the selection
                // is dropped and search is turned off in either branch.
                state.value = IdFilter.Disabled
                setSearchEnabled(false)

                // A false answer gives the toast. A true answer gives the popup only when the
                // whole host was cleared, so clearing an Enabled selection shows nothing.
                if (!onlyRequestEntityIds) {
                    navigate(ToastNavCmd("Nothing to clear"))
                } else if (hasRemovedAnything) {
                    navigate(PopupNavCmd)
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) {
                    // A cancellation is reported only through its cause. A bare cancellation just
                    // hides the loading block.
                    globalBlockLoading.hideLoading()
                    throwable.cause?.let {
                        postError(errorMessageHandler.map(it))
                    }
                } else {
                    globalBlockLoading.hideLoading()
                    postError(errorMessageHandler.map(throwable))
                }
            }
        }
    }

    override fun closeSearch() {
        state.value = IdFilter.Disabled
        setSearchEnabled(false)
    }

    /**
     * Re-selects every id whose request host equals host. For example, entries (1, a), (2, b) and
     * (3, a) with host a give Enabled({1, 3}). When Disabled, nothing changes.
     */
    override fun reload() {
        when (state.value) {
            is IdFilter.Enabled -> {
                // Reads the flow's current value instead of collecting it, so this runs
                // synchronously.
                val networkTraffic = networkTrafficStorage.featureFlagsFlow().value

                val selectedEntityIds = networkTraffic.httpDataList
                    .asSequence()
                    .filter { it.request.host == host }
                    .map { it.id }
                    .toSet()

                state.value = IdFilter.Enabled(selectedEntityIds)
                setSearchEnabled(true)
            }

            is IdFilter.Disabled -> Unit
        }
    }

    override fun refresh() {
        // Exports the selected ids, or the whole host when none are selected, to a temp file and
        // then asks to share it.
        launch {
            runCatching {
                globalBlockLoading.showLoading()
                delay(300)

                val stateValue = state.value
                val networkTraffic = networkTrafficStorage.featureFlagsFlow().value
                val entries = when (stateValue) {
                    is IdFilter.Enabled -> {
                        networkTraffic.toNetworkTrafficEntriesByIds(
                            ids = stateValue.ids.toList(),
                            dateFormat = dateFormat
                        )
                    }

                    is IdFilter.Disabled -> {
                        networkTraffic.toNetworkTrafficEntriesByHosts(
                            hosts = listOf(host),
                            dateFormat = dateFormat
                        )
                    }
                }

                entries.writeToTempFile(application)
            }.onSuccess { traffic ->
                globalBlockLoading.hideLoading()

                // A null result gets the toast instead of a share command.
                if (traffic == null) {
                    navigate(ToastNavCmd("Nothing to share"))
                } else {
                    navigate(ShareFileNavCmd("Network traffic", fileBundle = traffic))
                }
            }.onFailure { error ->
                if (error is CancellationException) {
                    // Same cancellation handling as in tryAgain: only a cause is posted as an
                    // error.
                    globalBlockLoading.hideLoading()
                    error.cause?.let {
                        postError(errorMessageHandler.map(it))
                    }
                } else {
                    globalBlockLoading.hideLoading()
                    postError(errorMessageHandler.map(error))
                }
            }
        }
    }
}
