package app.drive

/**
 * The button a not-finished transaction shows. BalanceFragment and TransactionActionsHolder
 * branch on the ordinal, so the order stays: details, cancel, confirm, choose.
 */
enum class TransactionAction {
    DETAILS,
    CANCEL,
    CONFIRM,
    CHOOSE,
}
