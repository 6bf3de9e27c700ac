/*
 * Holds the state of a country phone-code picker and filters the given countries by a search
 * query. Callers change only the query through onSearchQueryChange. A flow started in init watches
 * that query, waits for it to settle and writes the filtered list back into the same state.
 * Country selection and dismissal go straight to the constructor callbacks.
 */
package app.phonedialog

import app.common.util.StringUtils
import app.component.AppComponentContext
import app.ui.base2.BaseComponent
import com.welteza.app.model.CountryInfo
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class RealPhoneDialogComponent(
    componentContext: AppComponentContext,
    countriesList: List<CountryInfo>,
    private val dismissComponent: () -> Unit,
    private val selectPhoneCode: (countryInfo: CountryInfo) -> Unit
) : BaseComponent(componentContext),
    PhoneDialogComponent {

    /**
     * Starts with an empty list. Because the initial blank query also passes through the debounced
     * flow, the full country list appears only about 500 ms after creation.
     */
    private val mutableState = MutableStateFlow(
        PhoneDialogState(phoneCodes = persistentListOf(), searchQuery = "")
    )

    override val state: StateFlow<PhoneDialogState> = mutableState

    private val countries = countriesList.toPersistentList()

    init {
        // Re-filter the country list once the search query has settled
        state
            .distinctUntilChangedBy { it.searchQuery }
            .map { it.searchQuery }
            .debounce(500)
            .onEach { searchQuery ->
                val filteredCountries = when {
                    // A blank query, including one made only of spaces, shows every country
                    // unfiltered.
                    searchQuery.isBlank() -> countries
                    else -> {
                        // Prefix matching uses the query after StringUtils.addPlusPrefix with all
                        // spaces removed, while name matching below uses the raw query as typed.
                        val numericQuery = StringUtils.addPlusPrefix(searchQuery).replace(" ", "")
                        // A country is kept if any of its phone prefixes starts with the
                        // normalized query, or if its common name or (when present) native name
                        // contains the raw query, ignoring case.
                        countries
                            .filter { country ->
                                country.phonePrefixList.any { phonePrefix ->
                                    phonePrefix.startsWith(prefix = numericQuery, ignoreCase = true)
                                } || country.commonName.contains(searchQuery, ignoreCase = true) ||
                                        country.nativeName?.contains(searchQuery, ignoreCase = true)
                                    ?: false
                            }
                    }
                }
                // Writing the list back into the state does not trigger another filter pass,
                // because distinctUntilChangedBy only lets searchQuery changes through.
                mutableState.update {
                    it.copy(phoneCodes = filteredCountries.toPersistentList())
                }
            }
            .launchIn(scope)
    }

    /**
     * Only the query changes here. The list follows after the query has stayed unchanged for 500
     * ms, so fast typing produces one filter pass per pause.
     */
    override fun onSearchQueryChange(query: String) {
        mutableState.update {
            it.copy(searchQuery = query)
        }
    }

    override fun onCountrySelect(countryInfo: CountryInfo) {
        selectPhoneCode(countryInfo)
    }

    override fun onDismiss() {
        dismissComponent()
    }
}
