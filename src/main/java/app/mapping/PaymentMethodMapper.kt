/*
 * Maps each keyed payment method to a Payment, using the map key both as its id and as the form
 * URL's payment id, prefixing image paths with the given base URL, and parsing limits leniently.
 */
package app.mapping

import com.welteza.app.model.PaymentDirection
import app.drive.Payment
import app.match.PaymentMethodData
import java.math.BigDecimal

object PaymentMethodMapper {

    fun mapPaymentMethods(
        methods: Map<String, PaymentMethodData>,
        url: String,
        session: String,
        paymentUrlMapper: PaymentFormUrlBuilder,
        paymentDirection: PaymentDirection
    ): List<Payment> {
        return methods.map { (key, data) ->

            // 1. Normalize Image URL
            var finalImage: String? = null
            val rawImage = data.imagePath

            // A null or blank image path leaves imageUrl null rather than pointing at the bare
            // base URL.
            if (!rawImage.isNullOrBlank()) {
                val prefix = if (url.endsWith("/")) "" else "/"
                finalImage = "$url$prefix$rawImage"
            }

            // 2. Build Form URL using the builder
            val formUrl = paymentUrlMapper.buildFormUrl(session, key, paymentDirection)

            Payment(
                id = key,
                url = formUrl,
                name = data.name ?: "",
                imageUrl = finalImage,
                minAmount = data.minAmount.toBigDecimalStrict(),
                maxAmount = data.maxAmount.toBigDecimalStrict(),
                direction = paymentDirection,
                description = data.description ?: ""
            )
        }
    }

    fun String?.toBigDecimalStrict(): BigDecimal? {
        if (this == null) return null
        // Drops spaces and turns commas into dots, so "1 000,50" becomes "1000.50".
        val cleaned = this.replace(" ", "").replace(",", ".")
        // Takes the first number in the cleaned text, so "from 10.5 USD" gives 10.5, and text
        // without digits yields null.
        val match = NUMBER_PATTERN.find(cleaned) ?: return null
        return try {
            match.value.toBigDecimal()
        } catch (e: Throwable) {
            null
        }
    }

    val NUMBER_PATTERN = "(\\d+\\.\\d+)|(\\d+)".toRegex()
}
