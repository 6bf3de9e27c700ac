/*
 * Keeps a per-user flag in SharedPreferences that says whether the move-to-SBA-button hint should
 * still show, using a key built from the current login.
 */
package app.contracts

import android.content.SharedPreferences
import app.domain.auth.UserSession
import app.repository.impl.UserRepositoryImpl

internal abstract class SbaButtonHintPrefs(
    private val preferences: SharedPreferences,
    userRepository: UserRepositoryImpl,
) : SbaButtonHintStore {

    private val userRepository: UserSession = userRepository

    override val isTextMoveToSbaButtonVisible: Boolean get() {
        // With no logged-in user there is no key, so the hint counts as visible; a user with no
        // stored entry also gets true.
        return preferences.getBoolean(buildUserPrefKey() ?: return true, true)
    }

    override fun hideTextMoveToSbaButton() {
        // Returns early when the hint is already hidden, so no write takes place.
        if (!isTextMoveToSbaButtonVisible) return

        // With no login the write is skipped, so a user who is not logged in cannot hide the hint.
        val key = buildUserPrefKey() ?: return
        preferences.edit()
            .putBoolean(key, false)
            .apply()
    }

    /**
     * For login "bob" the key is "need_show_text_move_to_sba_button_bob"; without a login the
     * result is null.
     */
    private fun buildUserPrefKey(): String? {
        return userRepository.user?.info?.login?.let { login ->
            "need_show_text_move_to_sba_button_$login"
        }
    }
}
