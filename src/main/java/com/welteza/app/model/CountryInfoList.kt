package com.welteza.app.model

/**
 * Countries the phone fields offer, in the order they are listed. Masks use X for every digit,
 * the country code included; the flag is built from the region code's two letters.
 */
val fullCountryInfoList: List<CountryInfo> = listOf(
    countryInfo("KZ", "Kazakhstan", "Қазақстан", "7", "+X (XXX) XXX-XX-XX", "6", "7"),
    countryInfo("RU", "Russia", "Россия", "7", "+X (XXX) XXX-XX-XX"),
    countryInfo("UZ", "Uzbekistan", "Oʻzbekiston", "998", "+XXX XX XXX-XX-XX"),
    countryInfo("KG", "Kyrgyzstan", "Кыргызстан", "996", "+XXX XXX XXX-XXX"),
    countryInfo("TJ", "Tajikistan", "Тоҷикистон", "992", "+XXX XX XXX-XX-XX"),
    countryInfo("TM", "Turkmenistan", "Türkmenistan", "993", "+XXX XX XX-XX-XX"),
    countryInfo("AZ", "Azerbaijan", "Azərbaycan", "994", "+XXX XX XXX-XX-XX"),
    countryInfo("AM", "Armenia", "Հայաստան", "374", "+XXX XX XXX-XXX"),
    countryInfo("GE", "Georgia", "საქართველო", "995", "+XXX XXX XX-XX-XX"),
    countryInfo("BY", "Belarus", "Беларусь", "375", "+XXX XX XXX-XX-XX"),
    countryInfo("UA", "Ukraine", "Україна", "380", "+XXX XX XXX-XX-XX"),
    countryInfo("MD", "Moldova", "Moldova", "373", "+XXX XXXX-XXXX"),
    countryInfo("TR", "Turkey", "Türkiye", "90", "+XX XXX XXX-XX-XX"),
    countryInfo("DE", "Germany", "Deutschland", "49", "+XX XXX XXXXXXXX"),
    countryInfo("GB", "United Kingdom", null, "44", "+XX XXXX XXXXXX"),
    countryInfo("US", "United States", null, "1", "+X (XXX) XXX-XXXX"),
)

/** The same countries keyed by region code. */
val fullCountryInfoMap: Map<String, CountryInfo> = fullCountryInfoList.associateBy { it.regionCode }

private fun countryInfo(
    regionCode: String,
    commonName: String,
    nativeName: String?,
    countryCode: String,
    phoneMask: String,
    vararg cityCodes: String,
) = CountryInfo(
    flagSymbol = regionCode.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString(""),
    commonName = commonName,
    countryCode = countryCode,
    nativeName = nativeName,
    regionCode = regionCode,
    cityCodes = cityCodes.toList(),
    phoneMask = phoneMask,
)

/** The country used when no listed country fits: the first of the list. */
val mockCountryInfo: CountryInfo get() = fullCountryInfoList.first()
