package country.search

import com.welteza.app.model.CountryInfo
import adapter.ListItem
/**
 * Filter for a list of [CountryInfo]. Transform the list into a new list of [ListItem] based on the
 * search query.
 */
interface CountryFilter {

    /**
     * Do the filter.
     *
     * @param query - a search query.
     * @param countryInfoList - a list to filter.
     */
    fun filter(query: String, countryInfoList: List<CountryInfo>): List<ListItem>
}
