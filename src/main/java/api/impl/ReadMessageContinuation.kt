/*
 * Marks messages read through the user API of UserApiImpl, returning whatever that call returns,
 * typed as Any.
 */
package api.impl

import api.request.IdSessionPlatform

class ReadMessageContinuation(
    private val api: UserApiImpl
) : suspend (IdSessionPlatform, String) -> Any {
    override suspend fun invoke(request: IdSessionPlatform, session: String) =
        api.userApi.markMessagesRead(request, session)
}
