/*
 * Builds a LoginBundle from the fixed user id and the API's base URL, read again on every invoke.
 */
package adminapi.impl

import app.payload.LoginBundle

internal class SessionRequestFactory(
    private val userId: String,
    private val api: LiveChatApiImpl
) : Function0<LoginBundle> {
    override fun invoke(): LoginBundle {
        return LoginBundle(
            userId,
            api.baseUrl
        )
    }
}
