/*
 * Decides whether a throwable counts as a network failure. The app's network exception counts for
 * any 5xx code, or for a 400 carrying one exact message. The listed java.net, SSL, IO and Retrofit
 * HTTP exceptions always count. Anything else does not.
 */
@file:JvmName("NetworkErrorMessageHandlerKt")

package com.welteza.app.handler.impl

import com.welteza.app.model.exception.InternetConnectionException
import com.work.api_common.exceptions.OlimpNetworkException
import java.io.IOException
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URISyntaxException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import javax.net.ssl.SSLException
import retrofit2.HttpException

fun isNetworkError(throwable: Throwable): Boolean {
    return when (throwable) {
        is OlimpNetworkException -> {
            // The text must match exactly, so a 400 with any other message falls to the range
            // check and gives false.
            if (throwable.code == 400 && throwable.msg == "Empty params (No POST Query)") {
                return true
            }

            // The range is inclusive: 500 and 599 match, while 404 or 600 do not.
            throwable.code in 500..599
        }
        is UnknownHostException,
        is ConnectException,
        is HttpRetryException,
        is MalformedURLException,
        is NoRouteToHostException,
        is PortUnreachableException,
        is ProtocolException,
        is SocketException,
        is SocketTimeoutException,
        is UnknownServiceException,
        is URISyntaxException,
        is InternetConnectionException,
        is SSLException,
        is IOException,
        is HttpException -> {
            true
        }
        else -> {
            // Returning false sends the throwable on to the next handler in the chain.
            false
        }
    }
}
