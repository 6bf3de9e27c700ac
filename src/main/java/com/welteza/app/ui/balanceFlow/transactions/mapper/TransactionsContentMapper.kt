/*
 * Turns loaded transaction data, a loading state or an error into the flat list of rows for the
 * transactions list.
 */
package com.welteza.app.ui.balanceFlow.transactions.mapper

import com.welteza.app.model.Transactions
import com.welteza.app.uiCore.listCore.FlexibleItem

interface TransactionsContentMapper {
    fun mapLoading(lastTransactions: Transactions?): List<FlexibleItem>
    fun mapError(throwable: Throwable): List<FlexibleItem>
    fun mapLastTransactions(transactions: Transactions): List<FlexibleItem>
}
