/*
 * Builds the coupon request from the session token and the owner's settings, with the mode code
 * chosen from withExpired through toModeCode.
 */
package api.impl

import api.request.SessionTimeShiftRequest

class CouponMapper(private val owner: CouponApiImpl, private val withExpired: Boolean) :
    (String) -> SessionTimeShiftRequest {
    override fun invoke(sessionToken: String) = SessionTimeShiftRequest(
        sessionToken,
        owner.retryCount,
        owner.retryLimit,
        owner.toModeCode(withExpired),
        owner.clientToken
    )
}
