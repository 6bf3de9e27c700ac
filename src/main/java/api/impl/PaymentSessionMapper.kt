/*
 * Turns a session string into a PromoRequest that carries the promo value, which may be null, plus
 * the parent's clientToken and retryLimit.
 */
package api.impl

import api.request.PromoRequest

class PaymentSessionMapper(
    private val parent: PromoCodeApiImpl,
    private val request: String?
) : Function1<String, PromoRequest> {

    override operator fun invoke(session: String) = PromoRequest(
        promo = request,
        platform = parent.clientToken,
        session = session,
        langId = parent.retryLimit
    )
}
