/*
 * Drives the first network traffic step, where a ShareState chooses between all stored traffic and
 * a set of hosts. The state flow and the storage flow are combined into list items for the UI.
 * tryAgain clears and refresh exports, both by showing a blocking loader, waiting 300 ms, running
 * the storage call in runCatching and hiding the loader on every outcome.
 */
package app.networktraffic.step1

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.actions.LoadingStateHolder
import app.contracts.FeatureFlagStore
import app.error.ErrorMessageMapper
import adapter.ListItem
import com.welteza.app.model.navCmd.ShareFileNavCmd
import com.welteza.app.model.navCmd.ToastNavCmd
import com.welteza.app.model.toNetworkTrafficEntries
import com.welteza.app.model.toNetworkTrafficEntriesByHosts
import com.welteza.app.model.writeToTempFile
import ui.vnt.SearchViewModel
import com.welteza.app.ui.vnt.VntStep1ContentMapper
import com.welteza.app.util.onFailureWithoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class NetworkTrafficStep1ViewModel(
    private val application: Application,
    private val globalBlockLoading: LoadingStateHolder,
    private val errorMessageHandler: ErrorMessageMapper,
    private val networkTrafficStorage: FeatureFlagStore,
    private val vntStep1ContentMapper: VntStep1ContentMapper,
) : SearchViewModel() {

    internal val state = MutableStateFlow<ShareState>(ShareState.Disabled)

    /**
     * Recomputed whenever either the share state or the stored traffic emits; the 0L timeout
     * passed to asLiveData stops collection as soon as the last observer goes away.
     */
    private val viewItems: LiveData<List<ListItem>> = combine(
        state,
        networkTrafficStorage.featureFlagsFlow()
    ) { state, traffic ->
        vntStep1ContentMapper.map(state, traffic)
    }.asLiveData(coroutineContext, 0L)

    override fun getItemsLiveData(): LiveData<List<ListItem>> = viewItems

    override fun tryAgain() {
        launch {
            runCatching {
                globalBlockLoading.showLoading()
                delay(300)
                // Enabled removes only the selected hosts; Disabled calls isFeatureEnabled and
                // uses its Boolean as the outcome, so the toast below depends on it.
                when (val state = state.value) {
                    is ShareState.Enabled -> networkTrafficStorage.removeFeatures(state.hosts.toList())
                    ShareState.Disabled -> networkTrafficStorage.isFeatureEnabled()
                }
            }
                .onSuccess { isSuccessRemove ->
                    globalBlockLoading.hideLoading()

                    // After a successful call the host selection and search are reset, even when
                    // nothing was removed.
                    state.value = ShareState.Disabled
                    setSearchEnabled(false)
                    when (isSuccessRemove) {
                        true -> {}
                        false -> navigate(ToastNavCmd("Nothing to clear"))
                    }
                }
                .onFailure { globalBlockLoading.hideLoading() }
                .onFailureWithoutCancellationException {
                    postError(errorMessageHandler.map(it))
                }
        }
    }

    /**
     * Drops any host selection so later exports cover all stored traffic again.
     */
    override fun closeSearch() {
        state.value = ShareState.Disabled
        setSearchEnabled(false)
    }

    override fun reload() {
        when ((state.value)) {
            ShareState.Disabled -> {}
            is ShareState.Enabled -> {
                // Replaces the selection with every distinct request host now in storage, e.g.
                // entries for hosts h1, h1 and h2 give the set {h1, h2}.
                val hosts = networkTrafficStorage.featureFlagsFlow().value.httpDataList
                    .map { it.request.host }
                    .toSet()
                state.value = ShareState.Enabled(hosts)
                setSearchEnabled(true)
            }
        }
    }

    override fun refresh() {
        launch {
            runCatching {
                globalBlockLoading.showLoading()
                delay(300)

                // Reads one snapshot of the stored traffic; updates arriving during the export are
                // not included.
                val trafficStorage = networkTrafficStorage.featureFlagsFlow().value

                val trafficList = when (val state = state.value) {
                    is ShareState.Enabled -> {
                        trafficStorage.toNetworkTrafficEntriesByHosts(
                            state.hosts.toList(), dateFormat
                        )
                    }
                    ShareState.Disabled -> trafficStorage.toNetworkTrafficEntries(dateFormat)
                }
                // The result is nullable: null leads to the "Nothing to share" toast below,
                // otherwise it is passed to the share navigation.
                trafficList.writeToTempFile(application)
            }
                .onSuccess {
                    globalBlockLoading.hideLoading()

                    when (it) {
                        null -> navigate(ToastNavCmd("Nothing to share"))
                        else -> {
                            navigate(
                                ShareFileNavCmd(
                                    titleText = "Network traffic",
                                    fileBundle = it
                                )
                            )
                        }
                    }
                }
                .onFailure { globalBlockLoading.hideLoading() }
                .onFailureWithoutCancellationException {
                    postError(errorMessageHandler.map(it))
                }
        }
    }
}
