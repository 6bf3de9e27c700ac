/*
 * Callbacks a list row raises to cancel an outgoing transaction, either the plain or the L2L kind.
 */
package com.welteza.app.ui.balanceFlow.transactions.event

import com.welteza.app.model.OutTransaction
import com.welteza.app.uiCore.listCore.FlexibleCallback

interface OutTransactionEvent : FlexibleCallback  {
    fun cancelTransaction(transaction: OutTransaction)

    fun cancelL2LTransaction(transaction: OutTransaction)
}
