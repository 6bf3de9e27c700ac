/*
 * Adds transaction cancellation to the shared transactions screen. When a row asks to cancel a
 * normal or an L2L transaction, nothing is cancelled at once. Instead the view model is sent a
 * yes/no dialog, and the transaction is carried in the dialog's data map. When the positive action
 * comes back, its id picks which view-model cancel to call, and the transaction is read back from
 * the data map. The ids and keys below must stay paired as they are, or a confirmed dialog will be
 * ignored or routed wrongly.
 */
package com.welteza.app.ui.balanceFlow.transactions

import com.welteza.app.R
import com.welteza.app.model.OutTransaction
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.balanceFlow.transactions.event.OutTransactionEvent

/**
 * Each key names the data-map entry that carries the transaction through its dialog.
 */
private const val CANCEL_TRANSACTION_DATA_KEY = "CANCEL_TRANSACTION_DATA_KEY"
private const val CANCEL_L2L_TRANSACTION_DATA_KEY = "CANCEL_L2L_TRANSACTION_DATA_KEY"
/**
 * Distinct ids let the positive-action handler tell the two confirmation dialogs apart.
 */
private const val MESSAGE_ID_CANCEL_TRANSACTION = 706
private const val MESSAGE_ID_CANCEL_L2L_TRANSACTION = 736

class TransactionsFragment: BaseTransactionsFragment(), OutTransactionEvent {

    override fun cancelTransaction(transaction: OutTransaction) {
        viewModel.sendMessage(
            DialogUIMessage.Builder()
                .withMessage(R.string.cancel_this_transaction_question)
                .withPositiveActionText(R.string.yes)
                .withNegativeActionText(R.string.no)
                .withData(CANCEL_TRANSACTION_DATA_KEY, transaction)
                .withId(MESSAGE_ID_CANCEL_TRANSACTION)
                .create()
        )
    }

    /**
     * Same dialog text as cancelTransaction; only the data key and the id differ, and these route
     * the answer to cancelL2LTransaction.
     */
    override fun cancelL2LTransaction(transaction: OutTransaction) {
        viewModel.sendMessage(
            DialogUIMessage.Builder()
                .withMessage(R.string.cancel_this_transaction_question)
                .withPositiveActionText(R.string.yes)
                .withNegativeActionText(R.string.no)
                .withData(CANCEL_L2L_TRANSACTION_DATA_KEY, transaction)
                .withId(MESSAGE_ID_CANCEL_L2L_TRANSACTION)
                .create()
        )
    }

    override fun onDialogPositiveActionClicked(id: Int, data: Map<String, Any>) {
        // Base handling runs first for every dialog, whatever its id.
        super.onDialogPositiveActionClicked(id, data)

        when (id) {
            // If the data is missing or not an OutTransaction, the safe cast yields null and
            // nothing is cancelled; ids not listed here are ignored.
            MESSAGE_ID_CANCEL_TRANSACTION -> {
                (data[CANCEL_TRANSACTION_DATA_KEY] as? OutTransaction)?.let { transactionToCancel ->
                    viewModel.cancelTransaction(transactionToCancel)
                }
            }

            MESSAGE_ID_CANCEL_L2L_TRANSACTION -> {
                (data[CANCEL_L2L_TRANSACTION_DATA_KEY] as? OutTransaction)?.let { transactionToCancel ->
                    viewModel.cancelL2LTransaction(transactionToCancel)
                }
            }
        }
    }
}
