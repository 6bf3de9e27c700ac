/*
 * Builds the row lists for the transactions list from the loading, error and loaded states. While
 * loading, it reuses the last loaded data when present and otherwise emits a skeleton. An error
 * becomes a single error row. Loaded data becomes a withdrawal-requests section, then one
 * last-transactions section with finished transactions followed by bonus transactions. Every row
 * carries the user's currency, and the isFirst flags are set per section and per run of rows.
 */
package com.welteza.app.ui.balanceFlow.transactions.mapper

import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Transactions
import com.welteza.app.model.getUserCurrency
import com.welteza.app.ui.balanceFlow.transactions.item.TransactionHeaderItem
import com.welteza.app.ui.balanceFlow.transactions.item.TransactionHeaderLoadItem
import com.welteza.app.ui.balanceFlow.transactions.item.TransactionItem
import com.welteza.app.ui.balanceFlow.transactions.item.TransactionLoadItem
import com.welteza.app.ui.balanceFlow.transactions.item.TransactionOutItem
import com.welteza.app.ui.common.item.ErrorItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.createErrorItemForThrowable

class TransactionsContentMapperImpl(
    private val errorMessageHandler: ErrorMessageHandler,
    private val olimpAppEnvironment: OlimpAppEnvironment,
) : TransactionsContentMapper {

    /**
     * With earlier data, the old rows stay in place during the reload instead of skeletons.
     * Without it, the method returns one header placeholder and seven row placeholders, and only
     * the first of these is flagged isFirst.
     */
    override fun mapLoading(lastTransactions: Transactions?): List<FlexibleItem> {
        return if (lastTransactions != null) {
            mapLastTransactions(lastTransactions)
        } else {
            mutableListOf<FlexibleItem>().apply {
                add(TransactionHeaderLoadItem())

                repeat(7) { position -> add(TransactionLoadItem(position == 0)) }
            }
        }
    }

    override fun mapError(throwable: Throwable): List<FlexibleItem> {
        // The throwable becomes a single error row through errorMessageHandler.
        val errorItem = throwable.createErrorItemForThrowable(errorMessageHandler)

        return errorItem.asList()
    }

    override fun mapLastTransactions(transactions: Transactions): List<FlexibleItem> {
        val list = mutableListOf<FlexibleItem>()
        val currency = olimpAppEnvironment.getUserCurrency()
        val outTransactions = transactions.outTransactions
        val finishedTransactions = transactions.finishedTransactions
        val bonusTransactions = transactions.bonusTransactions


        // When all three lists are empty, the method returns a not-found state with a title and
        // message but no button, in place of any sections.
        if (
            outTransactions.isEmpty()
            && finishedTransactions.isEmpty()
            && bonusTransactions.isEmpty()
        ) {
            val errorState = ErrorView.StateBuilder(
                lottieAttrRes = R.attr.lottieNotFound
            ).withTitleAndMessage(
                titleResId = R.string.empty_transactions_title,
                messageResId = R.string.empty_transactions_message
            ).withButtonVisibility(false).create()

            return ErrorItem(errorState).asList()
        }

        // OUTS

        val containOuts = if (outTransactions.isNotEmpty()) {
            // containOuts records whether this section exists, so the next header knows whether it
            // comes first in the list.
            list.add(TransactionHeaderItem(R.string.requests_for_withdrawal, true))

            // Positions count within this section, so only the first withdrawal gets isFirst.
            outTransactions.forEachIndexed { position, outTransaction ->
                list.add(
                    TransactionOutItem(
                        outTransaction = outTransaction,
                        isFirst = position == 0,
                        currency = currency
                    )
                )
            }

            true
        } else {
            false
        }

        // TRANSACTIONS

        if (finishedTransactions.isNotEmpty() || bonusTransactions.isNotEmpty()) {
            // This header is first only when no withdrawal section comes before it. For example,
            // zero outs and two finished transactions give isFirst true.
            list.add(
                TransactionHeaderItem(
                    resId = R.string.last_transactions,
                    isFirst = !containOuts
                )
            )

            // For finished transactions, the selected flag follows isDeposit, so deposits are the
            // ones marked selected.
            finishedTransactions.forEachIndexed { position, transaction ->
                list.add(
                    TransactionItem(
                        transaction = transaction,
                        selected = transaction.isDeposit,
                        currency = currency,
                        isFirst = position == 0
                    )
                )
            }

            // This is true when there are no finished transactions, so the first bonus takes
            // isFirst only when bonuses start the section. For example, zero finished and three
            // bonuses flag bonus 0, while one finished and three bonuses flag none. Bonus rows are
            // always selected.
            val containTransactions = finishedTransactions.isEmpty()

            // BONUSES

            bonusTransactions.forEachIndexed { position, transaction ->
                list.add(
                    TransactionItem(
                        transaction = transaction,
                        selected = true,
                        currency = currency,
                        isFirst = containTransactions && position == 0
                    )
                )
            }
        }

        // The order is fixed: the withdrawal header and rows come first, then the
        // last-transactions header, the finished rows and the bonus rows.
        return list
    }
}
