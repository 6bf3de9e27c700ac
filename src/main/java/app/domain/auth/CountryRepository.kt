/*
 * Declares country lookups: full and popular lists, a default, auto-detect status, and matching a
 * cleaned phone against a country or region code.
 */
package app.domain.auth

import com.welteza.app.model.CountryInfo

interface CountryRepository {
    fun getCountries(): List<CountryInfo>

    fun getPopularCountries(): List<CountryInfo>

    fun findCountry(currentCountry: CountryInfo?, cleanPhone: String): CountryInfo

    val defaultCountry: CountryInfo

    fun isAutoDetect(): Boolean

    fun matchesCountry(regionCode: String, cleanPhone: String): Boolean
}

/**
 * Getter-style alias that only reads defaultCountry.
 */
fun CountryRepository.getDefaultCountry(): CountryInfo = defaultCountry
