/*
 * Exposes a nullable country code, and an extension function that returns it unchanged.
 */
package app.domain.auth

interface ValueProviderType {
    val countryCode: String?
}

fun ValueProviderType.getCountryCode(): String? = countryCode
