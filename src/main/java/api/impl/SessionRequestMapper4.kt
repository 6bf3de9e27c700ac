/*
 * Turns its argument into a PasswordChangeRequest with the owner's retry limit and token; the
 * argument must be a non-null String, or the cast throws.
 */
package api.impl

import api.request.PasswordChangeRequest

class SessionRequestMapper4(
    private val owner: UserApiImpl,
    private val firstValue: String,
    private val secondValue: String,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return PasswordChangeRequest(owner.retryLimit, p1 as String, owner.clientToken, firstValue,
            secondValue)
    }
}
