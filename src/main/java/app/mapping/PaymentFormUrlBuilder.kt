/*
 * Builds a deposit or withdrawal form URL from the configured base URL, the payment id, the
 * provider's count as language id, the platform and the session.
 */
package app.mapping

import app.api2.ApiV1Config
import app.api2.Labeled
import com.welteza.app.model.PaymentDirection

class PaymentFormUrlBuilder(
    val config: ApiV1Config,
    val provider: Labeled,
) {
    fun buildFormUrl(
        session: String,
        paymentId: String,
        paymentDirection: PaymentDirection
    ): String {
        val baseUrl = config.url
        // Adds a slash only when one is missing, so bases ending in "x" and in "x/" both become
        // "x/".
        val normalizedUrl = baseUrl + if (baseUrl.endsWith("/")) "" else "/"

        val endpoint = when (paymentDirection) {
            PaymentDirection.DEPOSIT -> "api/pay/in/form"
            PaymentDirection.WITHDRAWAL -> "api/pay/out/form"
        }

        val path = normalizedUrl + endpoint

        return "$path?pay-sys=$paymentId&lang_id=${provider.getCount()}&platforma=${config.platform}&session=$session"
    }
}
