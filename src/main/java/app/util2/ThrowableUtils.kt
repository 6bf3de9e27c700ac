/*
 * Turns exceptions into a display message and an unauthorized check.
 */
package app.util2

import com.work.networkext.exceptions.BaseNetworkException
import com.work.networkext.exceptions.NotAuthException
import retrofit2.HttpException

fun Throwable.getErrorMessage(): String {
    return localizedMessage?.takeUnless(String::isBlank)
        ?: message?.takeUnless(String::isBlank)
        ?: this::class.java.simpleName
}

/**
 * Counts any NotAuthException, and a 401 code from either HttpException or BaseNetworkException.
 */
fun Throwable.isUnauthorized(): Boolean {
    return when (this) {
        is NotAuthException -> true
        is HttpException -> code() == 401
        is BaseNetworkException -> code == 401
        else -> false
    }
}
