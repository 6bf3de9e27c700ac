/*
 * Base class for search screens. Subclasses supply the items LiveData and the retry, reload,
 * refresh and close-search actions.
 */
package ui.vnt

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.common.util.createLocalDateFormat
import app.ui.base3.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import adapter.ListItem
abstract class SearchViewModel : BaseViewModel() {

    protected val dateFormat = createLocalDateFormat("dd.MM.yyyy HH:mm:ss.SSS")

    /**
     * Search mode starts off; searchEnabledData mirrors this flow as LiveData for observers.
     */
    val searchEnabled = MutableStateFlow(false)

    abstract fun tryAgain()
    abstract fun reload()
    abstract fun refresh()
    abstract fun getItemsLiveData(): LiveData<List<ListItem>>
    abstract fun closeSearch()

    val searchEnabledData = searchEnabled.asLiveData()

    fun setSearchEnabled(it: Boolean) {
        searchEnabled.value = it
    }
}
