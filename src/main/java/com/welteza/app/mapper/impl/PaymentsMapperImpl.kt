/*
 * Turns the API's payment-system list into the Payment list the app shows, and builds a single
 * Payment by id, using payment settings from the remote settings. Each entry is dropped if
 * settings disable it for the direction. Otherwise it gets a form URL, an image URL joined to
 * apiUrl, and titles when settings mark it favourite. Payments defined in settings are merged in,
 * and the result lists favourites first, then the rest, each group by order. Form URLs come from
 * createPaymentUrl, or from createFavouritePaymentUrl when a favourite has its own URL.
 */
package com.welteza.app.mapper.impl

import android.app.Application
import android.net.Uri
import com.welteza.app.mapper.PaymentsMapper
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Payment
import com.welteza.app.model.PaymentDirection
import com.welteza.app.model.PaymentImpl
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.model.createAdditionalPayments
import com.welteza.app.remote.model.getFavouritePayment
import com.welteza.app.remote.model.isDisabledPayment
import com.welteza.app.remote.model.isExternalOpeningPayment
import com.welteza.app.util.getCountryCode
import com.welteza.app.util.getNullIfBlank
import com.work.api_v1.model.PayListResponse

/**
 * paymentsSettings is read from remoteSettingsGetter at the start of each call rather than kept in
 * a field.
 */
class PaymentsMapperImpl(
    private val application: Application,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val remoteSettingsGetter: RemoteSettingsGetter,
) : PaymentsMapper {

    override fun fromPayListResponse(
        apiUrl: String,
        response: PayListResponse,
        direction: PaymentDirection
    ): List<Payment> {
        val favouritePayments = mutableListOf<Payment>()
        val regularPayments = mutableListOf<Payment>()
        val paymentsSettings = remoteSettingsGetter.paymentsSettings

        // Order starts at 1 and counts every response entry, disabled ones too, because the
        // increment comes before the disabled check: entries A, B (disabled), C get orders 1 and
        // 3.
        var index = 0
        response.entries.forEach { (id, payment) ->
            ++index
            if (paymentsSettings.isDisabledPayment(id, direction)) return@forEach

            val responseImageUrl = payment.imageUrl

            val url: String
            val favouriteTitleText: Map<String, String>?
            val favouriteDescriptionText: Map<String, String>?
            val imageUrl: String?
            val isFavouritePayment: Boolean

            // A favourite setting can replace the image, the URL and the texts; without one the
            // payment keeps the response image and gets the plain form URL.
            val favouritePayment = paymentsSettings.getFavouritePayment(id, direction)
            if (favouritePayment == null) {
                // A null or blank image path gives no image. Otherwise the path is joined to
                // apiUrl, with a slash added only when apiUrl does not end in one, so apiUrl
                // "base" and path "a.png" give "base/a.png".
                imageUrl = when {
                    responseImageUrl.isNullOrBlank() -> null
                    apiUrl.endsWith("/") -> "$apiUrl$responseImageUrl"
                    else -> "$apiUrl/$responseImageUrl"
                }
                url = createPaymentUrl(id, apiUrl, direction)
                favouriteTitleText = null
                favouriteDescriptionText = null
                isFavouritePayment = false
            } else {
                // An image set on the favourite wins, and the joined response image is only the
                // fallback.
                imageUrl = favouritePayment.imageUrl ?: when {
                    responseImageUrl.isNullOrBlank() -> null
                    apiUrl.endsWith("/") -> "$apiUrl$responseImageUrl"
                    else -> "$apiUrl/$responseImageUrl"
                }
                url = createFavouritePaymentUrl(id, apiUrl, direction, favouritePayment.url)
                favouriteTitleText = favouritePayment.titleText
                favouriteDescriptionText = favouritePayment.descriptionText
                isFavouritePayment = true

            }

            val paymentImpl = PaymentImpl(
                order = index,
                paymentId = id,
                paymentUrl = url,
                paymentDirection = direction,
                isExternalOpening = paymentsSettings.isExternalOpeningPayment(id),
                isFavouritePayment = isFavouritePayment,
                name = payment.name,
                imageUrl = imageUrl,
                titleText = favouriteTitleText,
                descriptionText = favouriteDescriptionText
            )

            if (paymentImpl.isFavouritePayment) {
                favouritePayments.add(paymentImpl)
            } else {
                regularPayments.add(paymentImpl)
            }
        }

        // Payments defined only in settings, built for the current user and direction, join the
        // same two groups. Their own order values decide where they fall among the response
        // entries.
        paymentsSettings.createAdditionalPayments(
            olimpAppEnvironment.user(),
            direction,
            remoteSettingsGetter
        ).forEach {
            if (it.isFavouritePayment) {
                favouritePayments.add(it)
            } else {
                regularPayments.add(it)
            }
        }

        return buildList {
            // sortBy is stable, so equal orders keep the order they were added in, with response
            // entries before the settings ones.
            if (favouritePayments.size > 1) favouritePayments.sortBy { it.order }
            if (regularPayments.size > 1) regularPayments.sortBy { it.order }

            favouritePayments.forEach { add(it) }
            regularPayments.forEach { add(it) }
        }
    }

    /**
     * Builds one payment without a list response. It returns null only when settings disable it;
     * otherwise the payment has order 0, the id as its name and no image, with the same favourite
     * URL and texts as fromPayListResponse would give.
     */
    override fun mapPayment(
        apiUrl: String,
        paymentId: String,
        paymentDirection: PaymentDirection
    ): Payment? {
        val paymentsSettings = remoteSettingsGetter.paymentsSettings
        if (paymentsSettings.isDisabledPayment(paymentId, paymentDirection)) return null

        val url: String
        val favouriteTitleText: Map<String, String>?
        val favouriteDescriptionText: Map<String, String>?
        val isFavouritePayment: Boolean

        val favouritePayment = paymentsSettings.getFavouritePayment(paymentId, paymentDirection)
        if (favouritePayment == null) {
            url = createPaymentUrl(paymentId, apiUrl, paymentDirection)
            favouriteTitleText = null
            favouriteDescriptionText = null
            isFavouritePayment = false
        } else {
            url = createFavouritePaymentUrl(paymentId, apiUrl, paymentDirection, favouritePayment.url)
            favouriteTitleText = favouritePayment.titleText
            favouriteDescriptionText = favouritePayment.descriptionText
            isFavouritePayment = true
        }

        return PaymentImpl(
            order = 0,
            paymentId = paymentId,
            paymentUrl = url,
            paymentDirection = paymentDirection,
            isExternalOpening = paymentsSettings.isExternalOpeningPayment(paymentId),
            isFavouritePayment = isFavouritePayment,
            name = paymentId,
            imageUrl = null,
            titleText = favouriteTitleText,
            descriptionText = favouriteDescriptionText
        )
    }

    /**
     * The base is the forms URL for the device's country code, else the "*" entry, else apiUrl. A
     * slash is added if missing, then the direction's form path and a query with the id, language,
     * platform and session. Base "f", DEPOSIT and id "7" give
     * "f/api/pay/in/form?pay-sys=7&lang_id=…".
     */
    private fun createPaymentUrl(id: String, apiUrl: String, direction: PaymentDirection): String {
        val countryCode = getCountryCode(application)
        val formsUrl: Map<String, String>? = remoteSettingsGetter.APISettings.getFormsUrl()

        var url = formsUrl?.get(countryCode) ?: formsUrl?.get("*") ?: apiUrl
        if (!url.endsWith("/")) url += "/"
        url += when (direction) {
            PaymentDirection.DEPOSIT -> "api/pay/in/form"
            PaymentDirection.WITHDRAWAL -> "api/pay/out/form"
        }
        url += "?pay-sys=${id}&lang_id=${olimpAppEnvironment.getLanguageId()}&platforma=${olimpAppEnvironment.getPlatform()}&session=${olimpAppEnvironment.getSession()}"
        return url
    }

    private fun createFavouritePaymentUrl(
        id: String,
        apiUrl: String,
        direction: PaymentDirection,
        favouriteUrl: String?
    ): String {
        // A favourite without its own URL uses the regular form URL.
        if (favouriteUrl == null) return createPaymentUrl(id, apiUrl, direction)

        // The favourite URL always ends in a slash before the query, which carries the user's
        // session, login and phone; only login and phone go through Uri.encode.
        val newFavouriteUrl = if (favouriteUrl.endsWith("/")) favouriteUrl else "$favouriteUrl/"
        return newFavouriteUrl + "?session=${olimpAppEnvironment.user()?.session.getNullIfBlank()}&login=${Uri.encode(olimpAppEnvironment.user()?.login.getNullIfBlank())}&phone=${Uri.encode(olimpAppEnvironment.user()?.phone.getNullIfBlank())}"
    }
}
