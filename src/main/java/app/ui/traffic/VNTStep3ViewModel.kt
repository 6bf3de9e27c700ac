/*
 * Backs a screen for the entry identified by stepId. Its list comes from the storage flow, rebuilt
 * by the content mapper on each emission and exposed as LiveData. refresh and tryAgain follow one
 * pattern: show the global loading block, wait, run a storage call, hide the block, then navigate
 * on the result or post a mapped error. reload and closeSearch do nothing.
 */
package app.ui.traffic

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.actions.LoadingStateHolder
import app.contracts.FeatureFlagStore
import app.error.ErrorMessageMapper
import adapter.ListItem
import com.welteza.app.model.navCmd.PopupNavCmd
import com.welteza.app.model.navCmd.ShareFileNavCmd
import com.welteza.app.model.navCmd.ToastNavCmd
import com.welteza.app.model.toNetworkTrafficEntriesByIds
import com.welteza.app.model.writeToTempFile
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import ui.vnt.SearchViewModel

class VNTStep3ViewModel(
    private val stepId: String,
    private val application: Application,
    private val globalBlockLoading: LoadingStateHolder,
    private val errorMessageHandler: ErrorMessageMapper,
    private val networkTrafficStorage: FeatureFlagStore,
    private val vntStep3ContentMapper: VntStep3ContentMapper,
) : SearchViewModel() {

    /**
     * asLiveData with a 0 ms timeout stops collecting as soon as the LiveData has no active
     * observers, and starts again with the next one.
     */
    private val itemsLiveData: LiveData<List<ListItem>> = networkTrafficStorage.featureFlagsFlow().map { networkTraffic ->
        vntStep3ContentMapper.map(
            stepId = stepId,
            dateFormat = dateFormat,
            networkTraffic = networkTraffic,
        )
    }.asLiveData(coroutineContext, 0L)

    /**
     * Returns the same instance each time, so all observers share one collection.
     */
    override fun getItemsLiveData(): LiveData<List<ListItem>> = itemsLiveData

    override fun reload() {
    }

    // The share action: the request is written to a file and offered to other apps.
    override fun refresh() {
        launch {
            runCatching {
                globalBlockLoading.showLoading()

                // Loading stays visible for at least 300 ms before any outcome.
                delay(300)

                // Reads the flow's current value once instead of collecting it.
                val networkTraffic = networkTrafficStorage.featureFlagsFlow().value

                // Keeps only the entries for stepId; a null bundle leads to the toast below.
                networkTraffic.toNetworkTrafficEntriesByIds(
                    ids = listOf(stepId),
                    dateFormat = dateFormat,
                ).writeToTempFile(application)
            }.onSuccess { fileBundle ->
                globalBlockLoading.hideLoading()

                if (fileBundle != null) {
                    navigate(
                        ShareFileNavCmd(
                            "Network traffic",
                            fileBundle = fileBundle,
                        )
                    )
                } else {
                    navigate(
                        ToastNavCmd("Nothing to share")
                    )
                }
            }.onFailure { e ->
                if (e is CancellationException) {
                    // Cancellation hides the loading block and posts an error only when it wraps a
                    // cause; a bare cancellation stays silent.
                    globalBlockLoading.hideLoading()
                    e.cause?.let {
                        postError(errorMessageHandler.map(it))
                    }
                } else {
                    // Every other failure is mapped to a user message.
                    globalBlockLoading.hideLoading()
                    postError(errorMessageHandler.map(e))
                }
            }
        }
    }

    // The clear action: the recorded request is removed.
    override fun tryAgain() {
        launch {
            runCatching {
                globalBlockLoading.showLoading()

                delay(300)

                // The boolean result picks the outcome: true navigates with PopupNavCmd, false
                // shows a toast.
                networkTrafficStorage.setFeaturesEnabled(listOf(stepId))
            }.onSuccess { isCleared ->
                globalBlockLoading.hideLoading()

                if (isCleared) {
                    navigate(PopupNavCmd)
                } else {
                    navigate(
                        ToastNavCmd("Nothing to clear")
                    )
                }
            }.onFailure { e ->
                if (e is CancellationException) {
                    // Same cancellation handling as in refresh.
                    globalBlockLoading.hideLoading()
                    e.cause?.let {
                        postError(errorMessageHandler.map(it))
                    }
                } else {
                    globalBlockLoading.hideLoading()
                    postError(errorMessageHandler.map(e))
                }
            }
        }
    }

    override fun closeSearch() {
    }
}
