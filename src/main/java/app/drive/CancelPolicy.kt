package app.drive

/** Whether the user may still cancel a transaction (a payout request) or not. */
enum class CancelPolicy {
    MAY_CANCEL,
    NOTHING,
}
