/*
 * Keeps the select-country query in a state flow, debounces it, maps each query to a view state
 * through SelectCountryFlow, and holds the result as LiveData. The state is started eagerly in
 * this view model's scope.
 */
package ui.selectcountry

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.welteza.app.model.CountryInfo
import country.search.CountryFilter
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import app.ui.base3.BaseViewModel

@OptIn(FlowPreview::class)
class SelectCountryViewModel(val selectCountryContentMapper: CountryFilter, bundle: SelectCountryBundle) : BaseViewModel() {

    val countryInfoList: List<CountryInfo>? = bundle.countryInfoList
    private val queryFlow = MutableStateFlow("")
    /**
     * Only a query left unchanged for 500 ms is passed on, so quicker edits never reach the
     * filter.
     */
    val debouncedQueryFlow: Flow<String> = queryFlow.debounce(500)

    /**
     * The initial value filters the empty starting query at once, so items exist before the first
     * debounced query arrives.
     */
    private val stateFlow: LiveData<SelectCountryViewState> = SelectCountryFlow(debouncedQueryFlow, this)
        .stateIn(this, SharingStarted.Eagerly,  SelectCountryViewState(
            query = queryFlow.value,
            items = selectCountryContentMapper.filter(queryFlow.value, countryInfoList.orEmpty())
        )).asLiveData()
}
