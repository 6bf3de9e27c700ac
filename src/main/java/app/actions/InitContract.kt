/*
 * Contract for a startup step that returns the user, login, optional re-authentication data and a
 * debug message together.
 */
package app.actions

import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.User

interface InitContract {
    data class InitResult(
        val user: User?,
        val login: String?,
        val reAuth: ReAuth?,
        val debugMessage: String
    )

    data class ReAuth(val session: String, val postLoginParams: PostLoginParams)

    fun init(): InitResult
}
