/*
 * Declares a mutable retry count that is also exposed as a mutable flow.
 */
package app.contracts

import kotlinx.coroutines.flow.MutableStateFlow

interface RetryCountStorage {
    var retryCount: Int
    val retryCountFlow: MutableStateFlow<Int>
}
