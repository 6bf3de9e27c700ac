/*
 * Runs a suspending transform over the current value and returns a T.
 */
package datastore

interface TransactionScope<T> {
    suspend fun runTransaction(block: suspend (T) -> T): T
}
