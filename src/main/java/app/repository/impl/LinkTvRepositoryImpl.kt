/*
 * Links a TV to the signed-in user by sending the given token together with the user's session.
 */
package app.repository.impl

import app.domain.auth.LinkTvRepository
import app.domain.auth.getUser
import app.domain.auth.UserSession
import app.leaderboard.contract.ServiceProvider
import com.work.networkext.exceptions.NotAuthException

class LinkTvRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val userRepository: UserSession
) : LinkTvRepository {

    override suspend fun attachToken(token: String) {
        val tvApi = apiScope.getNetworkClient().load().scheduler
        val userInfo = userRepository.getUser()?.info
        // Throws NotAuthException when there is no user or no session, before any token is sent.
        val session = userInfo?.session ?: throw NotAuthException()

        tvApi.attachToken(token, session)
    }
}
