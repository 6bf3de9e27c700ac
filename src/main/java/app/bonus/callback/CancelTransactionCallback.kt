package app.bonus.callback

/**
 * Gets the answer of the cancel-transaction dialog: its id as the screen, the transaction in the
 * data.
 */
interface CancelTransactionCallback {
    fun navigate(screen: Int, data: Map<String, Any?>)
}
