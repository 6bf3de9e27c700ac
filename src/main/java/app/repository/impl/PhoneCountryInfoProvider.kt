/*
 * Maps phone numbers to countries with libphonenumber and the list from getCountries().
 * matchesCountry checks a number against one region, and findCountry infers the region from an
 * international number. defaultCountry derives a region from IP info, the network or the device
 * locale. findCountry falls back to defaultCountry, which always ends in some CountryInfo, so
 * neither throws on bad input.
 */
package app.repository.impl

import android.app.Application
import com.google.i18n.phonenumbers.NumberParseException
import com.welteza.app.model.CountryInfo
import com.welteza.app.model.mockCountryInfo
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.domain.auth.CountryRepository
import app.domain.auth.IpInfoRepository
import app.common.util.addPlusPrefix
import app.common.util.containsText
import app.common.util.getNetworkCountryIso
import java.util.Locale
import app.domain.auth.ipInfo

abstract class PhoneCountryInfoProvider(
    private val phoneUtil: PhoneNumberUtil,
    private val application: Application,
    ipInfoRepository: IpInfoRepositoryImpl,
) : CountryRepository {

    private val ipInfoRepository: IpInfoRepository = ipInfoRepository

    override fun matchesCountry(regionCode: String, cleanPhone: String): Boolean {
        // Numbers get a plus prefix before parsing, and any parse failure means no match.
        val number = try {
            phoneUtil.parse(cleanPhone.addPlusPrefix(), regionCode)
        } catch (e: NumberParseException) {
            return false
        }
        val phoneCountryCode = number.countryCode

        // "001" is libphonenumber's region for non-geographic numbers, which have no single
        // country code to compare, so only the type check applies.
        if ("001" != regionCode) {
            // Country codes need to match; an unknown region (code 0) matches nothing.
            val regionCountryCode = phoneUtil.getCountryCodeForRegion(regionCode)
            if (regionCountryCode == 0 || phoneCountryCode != regionCountryCode) {
                return false
            }
        }
        // A number whose type libphonenumber cannot classify is rejected even when its country
        // code fits.
        return phoneUtil.getNumberType(number) != PhoneNumberUtil.PhoneNumberType.UNKNOWN
    }

    override val defaultCountry: CountryInfo
        get() {
            // Each source is skipped when null or blank. If all three are, regionCode is null, no
            // country matches, and the first listed country is used, or mockCountryInfo if the
            // list is empty.
            val regionCode = ipInfoRepository.ipInfo?.countryCode?.takeIf {
                it.isNotBlank()
            }
                ?: application.getNetworkCountryIso()?.takeIf { it.isNotBlank() }
                ?: Locale.getDefault().country.takeIf { it.isNotBlank() }

            return getCountries().firstOrNull { it.regionCode.equals(regionCode, ignoreCase = true) }
                ?: getCountries().firstOrNull()
                ?: mockCountryInfo
        }

    override fun isAutoDetect(): Boolean = getPopularCountries().size > 1

    override fun findCountry(currentCountry: CountryInfo?, cleanPhone: String): CountryInfo {
        // Parse errors and a null region code (requireNotNull throws) both fall back to
        // currentCountry, or defaultCountry when that is null. A region missing from the list gets
        // defaultCountry.
        return kotlin.runCatching {
            val number = phoneUtil.parse(cleanPhone.addPlusPrefix(), null)
            val regionCodeForNumber = requireNotNull(phoneUtil.getRegionCodeForNumber(number))
            getCountries().firstOrNull { country -> country.regionCode.containsText(regionCodeForNumber) }
                ?: defaultCountry
        }.getOrElse {
            currentCountry ?: defaultCountry
        }
    }
}
