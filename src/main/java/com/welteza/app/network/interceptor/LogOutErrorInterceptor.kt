/*
 * Ends the session when a failed call signals lost authorization: a NotAuthException, or an
 * OlimpNetworkException carrying HTTP 401, triggers logOut, and every other throwable is ignored.
 */
package com.welteza.app.network.interceptor

import com.welteza.app.model.OlimpAppEnvironment
import com.work.api_common.exceptions.NotAuthException
import com.work.api_common.exceptions.OlimpNetworkException
import com.work.api_common.interceptor.ErrorInterceptor

class LogOutErrorInterceptor(
    private val olimpAppEnvironment: OlimpAppEnvironment,
) : ErrorInterceptor {
    override fun proceed(throwable: Throwable) {
        if (throwable is NotAuthException) {
            olimpAppEnvironment.logOut()
        } else if (throwable is OlimpNetworkException && throwable.code == 401) {
            olimpAppEnvironment.logOut()
        }
    }
}
