package app.customapi

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base3.BaseViewModel
import com.welteza.app.model.CustomApiUrls
import com.welteza.app.model.toCustomApiUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import quaritia.CustomApiUrlItemsMapper
import app.contracts.CustomApiUrlStore
import adapter.ListItem
class CustomApiUrlViewModel(
    id: String,
    customApiUrlsStorage: CustomApiUrlStore,
    customApiUrlContentMapper: CustomApiUrlItemsMapper,
) : BaseViewModel() {

    /**
     * With a 0 ms timeout, collection of the store stops as soon as the LiveData has no active
     * observer and starts again on the next one.
     */
    val urlsLiveData = CustomApiUrlFlow(
        flow = customApiUrlsStorage.customApiUrlsFlow,
        mapper = customApiUrlContentMapper,
        id = id,
    ).asLiveData(viewModelScope.coroutineContext, 0L)

    /**
     * Emits a new item list for every change in the stored urls, built only from the url whose id
     * matches.
     */
    private class CustomApiUrlFlow(
        private val flow: Flow<CustomApiUrls>,
        private val mapper: CustomApiUrlItemsMapper,
        private val id: String
    ) : Flow<List<ListItem>> {

        override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
            // Each collect subscribes to the store flow again with a fresh mapping collector.
            flow.collect(
                UrlMappingCollector(
                    collector = collector,
                    mapper = mapper,
                    id = id
                )
            )
        }

        class UrlMappingCollector(
            private val collector: FlowCollector<List<ListItem>>,
            private val mapper: CustomApiUrlItemsMapper,
            private val id: String
        ) : FlowCollector<CustomApiUrls> {

            override suspend fun emit(value: CustomApiUrls) {
                // Falls back to a url built from the id when none is stored for it
                val apiUrl = value.list.firstOrNull { it.id == id } ?: id.toCustomApiUrl()
                val items = mapper.mapItems(apiUrl)
                collector.emit(items)
            }
        }
    }
}
