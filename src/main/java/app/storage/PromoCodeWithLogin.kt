/*
 * Pairs a login with a promo code, serializable both by kotlinx.serialization under a fixed serial
 * name and by java.io.Serializable.
 */
package app.storage

import java.io.Serializable
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.welteza.app.storage.impl.PromoCodeWithLogin")
data class PromoCodeWithLogin(val login: String, val promoCode: String) : Serializable
