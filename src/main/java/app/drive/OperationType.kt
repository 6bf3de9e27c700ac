package app.drive

/**
 * What can still be done with a transaction in progress: DELETE cancels it (a withdrawal that goes
 * back), ARCHIVE confirms it (a transfer between accounts).
 */
enum class OperationType {
    DELETE,
    ARCHIVE,
}
