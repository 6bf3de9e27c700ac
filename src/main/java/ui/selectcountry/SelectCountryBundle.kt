/*
 * Holds the country list handed to the select-country view model; it is Serializable.
 */
package ui.selectcountry

import com.welteza.app.model.CountryInfo
import java.io.Serializable

data class SelectCountryBundle(
    val countryInfoList: List<CountryInfo>
) : Serializable
