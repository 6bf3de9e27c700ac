/*
 * Turns payment data and failures into adapter list items. Loading placeholders are a fixed list,
 * and errors go through toErrorState with the injected ErrorMessageMapper. Payments are grouped as
 * favourites, then one last-used payment matched against LocalFavouritePayment, then the rest, and
 * each is wrapped as a PaymentItem. No state changes between calls.
 */
package app.payments

import adapter.ListItem
import app.common.util.toErrorState
import com.welteza.app.model.PaymentDirection
import app.error.ErrorMessageMapper
import app.match.list.CrutchHorizontalItemDelegate
import app.match.list.ErrorItemDelegate
import com.welteza.app.kz.R
import com.welteza.app.model.LocalFavouritePayment
import app.payments.Payment
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.networkext.exceptions.BaseNetworkException
import actions.ErrorDialogParams
import paymentItems.PaymentItem
import paymentItems.PaymentLoadItem

class PaymentItemsProviderImpl(
    val errorMessageHandler: ErrorMessageMapper
) : PaymentItemsProvider {

    /**
     * Built once per instance; only the first load item gets true, and the other five get false.
     */
    override val items: List<ListItem> = listOf(
        PaymentLoadItem(1, true),
        PaymentLoadItem(2, false),
        PaymentLoadItem(3, false),
        PaymentLoadItem(4, false),
        PaymentLoadItem(5, false),
        PaymentLoadItem(6, false)
    )

    override fun getErrorItems(throwable: Throwable): List<ListItem> {
        // A BaseNetworkException is rebuilt with code 0 while keeping msg and extra, so its
        // original code never reaches toErrorState; other throwables pass through unchanged.
        var throwable = throwable
        if (throwable is BaseNetworkException) {
            throwable = BaseNetworkException(0, msg = throwable.msg, extra = throwable.extra)
        }
        // 4100 is the same value SportResultsFragment.handleAction reloads on.
        val errorState = toErrorState(4100, throwable, true, errorMessageHandler)
        return listOf<ListItem>(errorState)
    }

    override fun getPaymentItems(payments: List<Payment>, localFavouritePayment: LocalFavouritePayment): List<ListItem> {
        // With no payments, the result is a single ErrorItemDelegate showing the empty-payments
        // title and message with the lottieNotFound animation, and no payment rows.
        if (payments.isEmpty()) {
            val errorState = ErrorDialogParams(
                R.string.empty_payments_title.toTextWrapper(),
                "",
                R.string.empty_payments_message.toTextWrapper(),
                EmptyTextWrapper,
                EmptyTextWrapper,
                EmptyTextWrapper,
                EmptyTextWrapper,
                null,
                null,
                null,
                null,
                R.attr.lottieNotFound,
                false,
                false,
                false,
                false
            )
            return listOf(ErrorItemDelegate(errorState, true))
        }
        val favoritePayments = mutableListOf<Payment>()
        val otherPayments = mutableListOf<Payment>()
        var lastUsedPayment: Payment? = null
        // The favourite check comes first, so a favourite is never treated as last used even when
        // its id matches a stored one; input order is kept inside each group.
        for (it in payments) {
            when {
                it.isFavoritePayment -> favoritePayments.add(it)
                it.paymentDirection == PaymentDirection.DEPOSIT -> {
                    if (it.paymentId == localFavouritePayment.depositPaymentId) {
                        lastUsedPayment = it
                    } else {
                        otherPayments.add(it)
                    }
                }
                it.paymentDirection == PaymentDirection.WITHDRAWAL -> {
                    if (it.paymentId == localFavouritePayment.withdrawalPaymentId) {
                        lastUsedPayment = it
                    } else {
                        otherPayments.add(it)
                    }
                }
            }
        }

        // Favourites first, then the last used payment, then the rest
        val resultList = mutableListOf<Payment>()
        resultList.addAll(favoritePayments)
        lastUsedPayment?.let {
            resultList.add(it)
        }
        resultList.addAll(otherPayments)

        // CrutchHorizontalItemDelegate always heads the list. Example: A is a deposit with id 5, B
        // is a favourite, and C is a withdrawal with id 9; with a stored deposit id of 5, the
        // result is Crutch, B, A, C.
        return mutableListOf<ListItem>().apply {
            add(CrutchHorizontalItemDelegate)
            resultList.forEach {
                add(PaymentItem(it))
            }
        }
    }
}
