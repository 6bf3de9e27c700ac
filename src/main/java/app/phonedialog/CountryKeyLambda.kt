/*
 * Gives each country its hashCode as a list key, so countries with equal hash codes share a key.
 */
package app.phonedialog

import com.welteza.app.model.CountryInfo

internal object CountryKeyLambda : (CountryInfo) -> Any {
    override fun invoke(country: CountryInfo): Any {
        return country.hashCode()
    }
}
