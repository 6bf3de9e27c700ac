package app.countryselect

import com.welteza.app.model.CountryInfo

/**
 * Receives the country of a tapped row in the country list.
 */
interface SelectCountryCallback {
    fun onCountryClick(countryInfo: CountryInfo)
}
