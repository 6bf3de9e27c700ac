/*
 * Describes one country for phone entry: flag, names, codes, city codes and phone mask.
 * phonePrefixList is derived once at construction from the country and city codes. equals,
 * hashCode and toString cover the seven constructor values and leave out the derived list, which
 * follows from them.
 */
package com.welteza.app.model

import java.io.Serializable

class CountryInfo(
    val flagSymbol: String,
    val commonName: String,
    val countryCode: String,
    val nativeName: String?,
    val regionCode: String,
    val cityCodes: List<String>,
    val phoneMask: String
): Serializable {

    // the country code alone, then the country code joined with each city code
    val phonePrefixList = run {
        // For example, countryCode "7" with cityCodes ["495", "812"] gives ["7495", "7812"].
        val phonePrefixList = cityCodes.map { "$countryCode$it" }

        // Continuing the example, the result is ["7", "7495", "7812"]; with no city codes it is
        // just ["7"].
        listOf(countryCode) + phonePrefixList
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryInfo) return false

        if (flagSymbol != other.flagSymbol) return false
        if (commonName != other.commonName) return false
        if (countryCode != other.countryCode) return false
        // Two null native names count as equal.
        if (nativeName != other.nativeName) return false
        if (regionCode != other.regionCode) return false
        // List equality compares elements in order, so the same city codes in another order are
        // not equal.
        if (cityCodes != other.cityCodes) return false
        if (phoneMask != other.phoneMask) return false

        return true
    }

    override fun hashCode(): Int {
        var result = flagSymbol.hashCode()
        result = 31 * result + commonName.hashCode()
        result = 31 * result + countryCode.hashCode()
        // A null native name contributes 0, keeping the hash consistent with equals.
        result = 31 * result + (nativeName?.hashCode() ?: 0)
        result = 31 * result + regionCode.hashCode()
        result = 31 * result + cityCodes.hashCode()
        result = 31 * result + phoneMask.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountryInfo(" +
                "flagSymbol=$flagSymbol, " +
                "commonName=$commonName, " +
                "countryCode=$countryCode, " +
                "nativeName=$nativeName, " +
                "regionCode=$regionCode, " +
                "cityCodes=$cityCodes, " +
                "phoneMask=$phoneMask" +
                ")"
    }
}
