/*
 * Answers payment questions from the remote payment settings: whether an id is disabled for a
 * direction, whether it opens externally, whether it is the favourite, and which extra payments to
 * add. createAdditionalPayments filters each remote payment through its page address, active and
 * enabled flags, isDisabledPayment and its conditions. It then builds a PaymentImpl and reuses
 * isExternalOpeningPayment for it.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.FavouritePayment
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Payment
import com.welteza.app.model.PaymentDirection
import com.welteza.app.model.PaymentImpl
import com.welteza.app.model.User
import com.welteza.app.remote.RemoteSettingsGetter

fun PaymentsSettings.isDisabledPayment(id: String, direction: PaymentDirection): Boolean {
    // The shared list blocks an id in both directions before the lists for each direction are
    // checked.
    if (disabledPayments.contains(id)) return true
    return when (direction) {
        PaymentDirection.DEPOSIT -> disabledDepositPayments.contains(id)
        PaymentDirection.WITHDRAWAL -> disabledWithdrawalPayments.contains(id)
    }
}

fun PaymentsSettings.isExternalOpeningPayment(id: String): Boolean {
    return externalOpeningPayments.contains(id)
}

fun PaymentsSettings.getFavouritePayment(id: String, direction: PaymentDirection) : FavouritePayment? {
    return when (direction) {
        PaymentDirection.DEPOSIT -> {
            // The favourite is returned only when its id matches, so each direction has at most
            // one favourite.
            if (favouriteDepositPayment?.id == id) favouriteDepositPayment else null
        }
        PaymentDirection.WITHDRAWAL -> {
            if (favouriteWithdrawalPayment?.id == id) favouriteWithdrawalPayment else null
        }
    }
}

/**
 * The payments the settings add to the server's list for the direction: the remote payments that
 * carry their own page address (additionalRemotePayment), when active, not switched off, not
 * disabled here and allowed for the user by their conditions.
 */
@Suppress("UNUSED_PARAMETER")
fun PaymentsSettings.createAdditionalPayments(
    user: User?,
    direction: PaymentDirection,
    remoteSettingsGetter: RemoteSettingsGetter
): List<Payment> {
    val remotePayments = when (direction) {
        PaymentDirection.DEPOSIT -> depositRemotePayments
        PaymentDirection.WITHDRAWAL -> withdrawalRemotePayments
    }
    // The check params are built at most once, and only when some payment gets past the earlier
    // checks and has conditions.
    val checkParams by lazy { KoinHelper.acCheckParamsProvider.buildCheckParams().copy(userModel = user) }
    return remotePayments.mapNotNull { remotePayment ->
        val id = remotePayment.getPaymentId()
        // A payment without a page address is dropped before any other check.
        val url = remotePayment.getAdditionalRemotePayment()?.paymentUrl ?: return@mapNotNull null
        // A null isEnabled counts as enabled; only an explicit false drops the payment.
        if (!remotePayment.isActive() || remotePayment.isEnabled() == false) return@mapNotNull null
        if (isDisabledPayment(id, direction)) return@mapNotNull null
        // Payments without conditions pass; only a check that returns false drops one.
        if (remotePayment.getConditions()?.check(checkParams) == false) return@mapNotNull null
        // A missing order becomes 0, and the id doubles as the payment name.
        PaymentImpl(
            order = remotePayment.getOrder() ?: 0,
            paymentId = id,
            paymentUrl = url,
            paymentDirection = direction,
            isExternalOpening = isExternalOpeningPayment(id),
            isFavouritePayment = remotePayment.isFavoritePayment() == true,
            name = id,
            imageUrl = remotePayment.getImageUrlLight(),
            titleText = remotePayment.getNameMap(),
            descriptionText = remotePayment.getDescriptionMap()
        )
    }
}
