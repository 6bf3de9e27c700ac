/*
 * Builds the list items for the payments screen from its three states. Loading returns the same
 * six placeholder items on every call. A non-empty payment list maps to one item per payment. An
 * empty list or a failure each become a single error item, and failures have their text resolved
 * through the injected error message handler.
 */
package com.welteza.app.ui.paymentFlow.mapper

import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.Payment
import com.welteza.app.ui.common.item.ErrorItem
import com.welteza.app.ui.paymentFlow.item.PaymentLoadItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.createErrorItemForThrowable
import com.work.api_common.exceptions.OlimpNetworkException

class PaymentsContentMapperImpl(
    private val errorMessageHandler: ErrorMessageHandler,
) : PaymentsContentMapper {

    /**
     * Built once per mapper, so every load call hands back this same list instance.
     */
    private val cachedLoadItems: List<FlexibleItem> = List(6) { PaymentLoadItem() }

    override fun mapPaymentsLoad(): List<FlexibleItem> {
        return cachedLoadItems
    }

    override fun mapPayments(list: List<Payment>): List<FlexibleItem> {
        // An empty result is shown as one not-found error item with its button hidden, rather than
        // as an empty list.
        return if (list.isEmpty()) {
            ErrorItem(
                ErrorView.StateBuilder(
                    R.attr.lottieNotFound
                ).withTitleAndMessage(
                    R.string.empty_payments_title,
                    R.string.empty_payments_message
                ).withButtonVisibility(false).create()
            ).asList()
        } else {
            // Order and count follow the input: three payments give three items.
            list.map { it.createFlexibleItem() }
        }
    }

    override fun mapPaymentsError(throwable: Throwable): List<FlexibleItem> {
        // Network errors are re-created with code 0, keeping only message and body
        val th = if (throwable is OlimpNetworkException) {
            OlimpNetworkException(
                0,
                throwable.msg,
                throwable.errorBody,
            )
        } else throwable
        // Non-network throwables pass through unchanged.
        return createErrorItemForThrowable(th, errorMessageHandler).asList()
    }
}
