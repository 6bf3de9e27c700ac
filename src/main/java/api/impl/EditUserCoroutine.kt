package api.impl

import api.request.RegistrationRequest2

class EditUserCoroutine(
    private val owner: User2ApiImpl
) {
    /**
     * Sends the edit with the session and returns the API result unchanged.
     */
    suspend operator fun invoke(it: RegistrationRequest2, session: String) = owner.userApi.editSecurity(it, session)
}
