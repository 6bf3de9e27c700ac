/*
 * Asks the order sync service whether an item can be cashed out and shows the answer as a dialog.
 * A non-null intent yields a non-cancelable yes/no confirmation that carries the intent as data. A
 * null intent yields the default unavailable message. A cancellation without a cause is ignored,
 * while any other failure hides the loader and posts a mapped error.
 */
package app.history3

import app.common.util.getStringOrEmpty
import app.drive.HistoryItem
import com.welteza.app.model.getBetCurrency
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.model.uiMessage.UIMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun HistoryViewModel.wannaKnowCashOut(item: HistoryItem) {
    runCatching {
        globalBlockLoading.showLoading()

        delay(300)

        orderSyncService.findOutCashOut(id = item.id)
    }.onSuccess { cashOutIntent ->
        globalBlockLoading.hideLoading()

        val uiMessage = if (cashOutIntent != null) {
            val message = com.welteza.app.kz.R.string.history_cash_out_intent_message
            var messageStr = context.getStringOrEmpty(message)
            // replace swaps every occurrence and leaves the text unchanged when a placeholder is
            // absent. For example, "Sell for [PRICE] [CURRENCY]?" with amount "12.50" and symbol
            // "$" becomes "Sell for 12.50 $?".
            messageStr = messageStr.replace("[PRICE]", cashOutIntent.amount)
            messageStr = messageStr.replace("[CURRENCY]", userRepository.user.getBetCurrency().symbol)

            DialogUIMessage.Builder()
                .withTitle(com.welteza.app.kz.R.string.history_cash_out_intent_title)
                .withMessage(messageStr)
                .withPositiveActionText(com.welteza.app.kz.R.string.yes)
                .withNegativeActionText(com.welteza.app.kz.R.string.no)
                .withCancelable(false)
                .withId(882)
                .withData("SELL_STAKE_DIALOG_DATA_KEY_1", cashOutIntent)
                .create()
        } else {
            UIMessage.defaultDialogMessage(
                com.welteza.app.kz.R.string.history_cash_out_unavailable_message
            )
        }

        postUiMessage(uiMessage)
    }.onFailure {
        // a cancellation only counts as an error when it carries a cause
        val error = if (it is CancellationException) it.cause else it

        if (error == null) {
            // coroutine canceled, okay.
        } else {
            globalBlockLoading.hideLoading()
            postError(errorMessageHandler.map(error))
        }
    }
}
