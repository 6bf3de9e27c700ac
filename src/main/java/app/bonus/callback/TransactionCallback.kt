package app.bonus.callback

import app.drive.Transaction

/** A transaction row was tapped, or its action button. */
interface TransactionCallback {
    fun onTransactionClick(transaction: Transaction)
    fun onTransactionAction(transaction: Transaction)
}
