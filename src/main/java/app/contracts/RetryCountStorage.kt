package app.contracts

import kotlinx.coroutines.flow.MutableStateFlow as u0_2

/**
 * retryCount can be read and written by any holder of this interface.
 */
interface RetryCountStorage {
    var retryCount: Int
    val retryCountFlow: u0_2<Int>
}
