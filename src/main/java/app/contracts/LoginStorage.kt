/*
 * Declares persisting the login method, its model, the last login and login hints; getLastLogin
 * may be null, but getLastLoginType always returns a type.
 */
package app.contracts

import com.welteza.app.model.LastLogin
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.LoginMethodModel

interface LoginStorage {
    fun getLoginMethod(): LoginMethod
    fun saveLoginMethod(loginMethod: LoginMethod)
    fun getLoginMethodModel(): LoginMethodModel
    fun saveLoginMethodModel(loginMethodModel: LoginMethodModel)
    fun getLastLoginType(): LastLogin.Type
    fun getLastLogin(): LastLogin?
    fun saveLoginHint(loginHint: String)
    /**
     * Checks whether a given hint string was saved earlier through saveLoginHint.
     */
    fun isLoginHintSaved(loginHint: String): Boolean
    fun saveLastLogin(lastLogin: LastLogin)
}
