/*
 * Maps countries to list items for a query. A blank query returns all of them. Otherwise each
 * country is kept in input order if a phone prefix, its common name or its native name matches.
 * When nothing matches, the result is one compact not-found error item.
 */
package country.search

import app.common.util.addPlusPrefix
import app.country.SelectCountryItem
import app.match.list.ErrorItemDelegate
import com.welteza.app.kz.R
import com.welteza.app.model.CountryInfo
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.textWrapper.toTextWrapper
import actions.ErrorDialogParams
import adapter.ListItem
class DefaultCountryFilter : CountryFilter {

    private val logger by lazy { KoinHelper.logger }
    /**
     * Built once per filter and returned as is whenever nothing matches.
     */
    private val emptyResults = listOf(
        ErrorItemDelegate(
            ErrorDialogParams(
                title = R.string.error_not_found_title.toTextWrapper(),
                message = R.string.error_not_found_message.toTextWrapper(),
                animationAttr = R.attr.lottieNotFound
            ),
            isCompact = true
        )
    )

    override fun filter(query: String, countryInfoList: List<CountryInfo>): List<ListItem> {
        // A blank query skips matching and maps every country, so an empty input gives an empty
        // list here, not the error item.
        if (query.isBlank()) {
            return countryInfoList.map { it.toCountryItem() }
        } else {
            val list = mutableListOf<ListItem>()

            logger.logWithTag("query = $query", "NEW_AUTH_DEBUG_TAG")

            // normalize the query for phone code matching: leading + and no spaces
            val queryWithPlus = query
                .addPlusPrefix()
                .replace(" ", "")

            // The first test that matches adds the country and continue skips the rest, so each
            // country appears at most once. The phone test is a startsWith on the normalized
            // query, while the name tests are substring contains, all ignoring case.
            for (countryInfo in countryInfoList) {

                // search by phone code
                if (countryInfo.phonePrefixList.any { p -> p.startsWith(queryWithPlus, ignoreCase = true) }) {
                    list += countryInfo.toCountryItem()
                    continue
                }

                // search by common name
                if (countryInfo.commonName.contains(query, ignoreCase = true)) {
                    list += countryInfo.toCountryItem()
                    continue
                }

                // search by native name
                if (countryInfo.nativeName?.contains(query, ignoreCase = true) == true) {
                    list += countryInfo.toCountryItem()
                    continue
                }
            }

            return list.ifEmpty { emptyResults }
        }
    }

    private fun CountryInfo.toCountryItem(): SelectCountryItem {
        // The native name is shown in parentheses only when present and different, e.g. Germany
        // with Deutschland gives "Germany (Deutschland)", with the flag symbol in front.
        val commonAndNativeName = if (commonName == nativeName || nativeName == null) {
            commonName
        } else {
            "$commonName ($nativeName)"
        }
        val name = "${flagSymbol} $commonAndNativeName"
        return SelectCountryItem(this, name, countryCode)
    }
}
