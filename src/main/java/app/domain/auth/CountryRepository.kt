package app.domain.auth

import com.welteza.app.model.CountryInfo

interface CountryRepository {
    fun getCountries(): List<CountryInfo>

    fun getPopularCountries(): List<CountryInfo>

    /**
     * The country argument may be null, yet the result never is, so unmatched codes still return a
     * country.
     */
    fun findCountryByCode(country: CountryInfo?, code: String): CountryInfo

    fun getDefaultCountry(): CountryInfo

    fun isAutoDetectEnabled(): Boolean

    fun matchesCountry(country: String, query: String): Boolean
}
