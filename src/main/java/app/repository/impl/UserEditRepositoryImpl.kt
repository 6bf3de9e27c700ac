/*
 * Sends user edits and profile updates through the cache store's token provider, then keeps the
 * session user in step with the result.
 */
package app.repository.impl

import app.domain.auth.ChatRepository
import app.domain.auth.UserSession
import app.drive.UserEdit
import app.drive.UserEditQuestion
import app.leaderboard.contract.ServiceProvider
import app.mapping2.UserEditMapper
import java.io.Serializable

class UserEditRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val userRepository: UserSession,
    private val userEditMapper: UserEditMapper
) : ChatRepository {

    override suspend fun editUser(userEdit: UserEdit, question: UserEditQuestion) {
        apiScope.getCacheStore().load().tokenProvider.editUser(userEdit, question)
    }

    override suspend fun finishEditUser(it: String) {
        apiScope.getCacheStore().load().tokenProvider.updateProfile(it)
        // If refreshUser returns null, the stored user is left as it is. Otherwise the name and
        // session are blanked and isVip is set to false before the user is stored.
        val user = userRepository.refreshUser() ?: return
        userRepository.setUser(
            user.copy(
                info = user.info.copy(name = "", isVip = false, session = "")
            )
        )
    }

    override suspend fun fetchHistory(): Serializable? {
        val userEdit = runCatching {
            apiScope.getCacheStore().load().run {
                tokenProvider.getUserProfile()
            }
        }.getOrNull()
        return userEditMapper.buildUserEdit(userRepository.user, userEdit)
    }
}
