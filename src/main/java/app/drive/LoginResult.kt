/*
 * Groups a balance, user info and a nullable message into one Java-serializable result.
 */
package app.drive

import java.io.Serializable

data class LoginResult(
        val balance: Balance,
        val message: String?,
        val userInfo: UserInfo
) : Serializable
