/*
 * Outcome holding either a path string on success or the failure's throwable.
 */
package app.common.util

sealed class Result {
    data class Success(val path: String) : Result()
    data class Error(val throwable: Throwable) : Result()
}
