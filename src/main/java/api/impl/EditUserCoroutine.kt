/*
 * Passes a user edit request and session to the owner's userApi.editSecurity and returns its
 * result.
 */
package api.impl

import api.request.UserEditRequest

class EditUserCoroutine(
    private val owner: User2ApiImpl
) {
    suspend operator fun invoke(it: UserEditRequest, session: String) = owner.userApi.editSecurity(it, session)
}
