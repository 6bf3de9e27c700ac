package api.impl

import messages.Message

class ReadMessageContinuation(
    private val api: UserApiImpl
) : suspend (IdSessionPlatform, String) -> List<Message> {
    /**
     * The session is passed as sc8; the messages list is returned unchanged.
     */
    override suspend fun invoke(request: IdSessionPlatform, session: String) =
        api.userApi.getMessagesCount(request = request, sc8 = session)
}
