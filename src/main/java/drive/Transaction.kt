package drive

/**
 * A balance transaction, as the payments history lists it.
 */
typealias Transaction = app.drive.Transaction
