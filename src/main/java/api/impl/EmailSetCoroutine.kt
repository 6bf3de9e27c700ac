/*
 * Passes an email change request and session to the owner's emailApi.changeEmail and returns its
 * result.
 */
package api.impl

import api.request.EmailChangeRequest

class EmailSetCoroutine(
    private val owner: EmailApiImpl
) {
    suspend operator fun invoke(it: EmailChangeRequest, session: String) = owner.emailApi.changeEmail(it, session)
}
