package vntsearch

import adapter.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.contracts.FeatureFlagStore
import app.traffic.TrafficSearcher
import app.ui.base3.BaseViewModel
import com.welteza.app.model.navCmd.VNTStep3NavCmd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The network traffic search: the recorded requests whose URL holds the query, searched again
 * whenever the query or the recorded traffic changes.
 */
class VNTSearchViewModel(
    private val networkTrafficStorage: FeatureFlagStore,
    private val trafficSearcher: TrafficSearcher,
) : BaseViewModel() {

    val query = MutableStateFlow("")

    val items: LiveData<List<ListItem>> = combine(
        query,
        networkTrafficStorage.featureFlagsFlow()
    ) { query, traffic ->
        trafficSearcher.search(query, traffic)
    }.asLiveData(coroutineContext, 0L)

    fun openStep3(id: String, url: String) {
        navigate(VNTStep3NavCmd(id, url))
    }
}
