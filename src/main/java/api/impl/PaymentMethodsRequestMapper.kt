/*
 * Turns a session string into SessionPlatformLang with the api's clientToken and retryLimit.
 */
package api.impl

import api.request.SessionPlatformLang

internal class PaymentMethodsRequestMapper(
    private val api: PaymentApiImpl
) : (String) -> SessionPlatformLang by { SessionPlatformLang(it, api.clientToken, api.retryLimit) }
