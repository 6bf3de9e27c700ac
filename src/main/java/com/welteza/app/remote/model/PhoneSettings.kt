/*
 * Bundles four lists of CountryInfo and one additional settings object into a serializable value
 * whose identity is its whole contents. Equality, hashing and the string form each cover the same
 * five fields in declaration order, so two instances built from the same data compare equal and
 * hash alike.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.CountryInfo
import java.io.Serializable

class PhoneSettings(
    private val additionalPhoneSettings: AdditionalPhoneSettings,
    val recoveryCountryInfoList: List<CountryInfo>,
    val registrationCountryInfoList: List<CountryInfo>,
    val authorizationCountryInfoList: List<CountryInfo>,
    val dialogCountryInfoList: List<CountryInfo>,
) : Serializable {

    /**
     * List equality compares elements pairwise in order, so the same countries in a different
     * order make two instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneSettings) return false

        if (additionalPhoneSettings != other.additionalPhoneSettings) return false
        if (recoveryCountryInfoList != other.recoveryCountryInfoList) return false
        if (registrationCountryInfoList != other.registrationCountryInfoList) return false
        if (authorizationCountryInfoList != other.authorizationCountryInfoList) return false
        if (dialogCountryInfoList != other.dialogCountryInfoList) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field, over the same fields
     * equals checks, so equal instances always hash equal. Each list's hash also depends on
     * element order.
     */
    override fun hashCode(): Int {
        var result = additionalPhoneSettings.hashCode()
        result = 31 * result + recoveryCountryInfoList.hashCode()
        result = 31 * result + registrationCountryInfoList.hashCode()
        result = 31 * result + authorizationCountryInfoList.hashCode()
        result = 31 * result + dialogCountryInfoList.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhoneSettings(additionalPhoneSettings=$additionalPhoneSettings, recoveryCountryInfoList=$recoveryCountryInfoList, registrationCountryInfoList=$registrationCountryInfoList, authorizationCountryInfoList=$authorizationCountryInfoList, dialogCountryInfoList=$dialogCountryInfoList)"
    }
}
