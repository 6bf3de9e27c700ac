/*
 * Declares a nullable quick-login value with a mutable flow and a Boolean check for whether quick
 * login is on.
 */
package app.contracts

import com.welteza.app.model.QuickLogin
import kotlinx.coroutines.flow.MutableStateFlow

interface QuickLoginStore {
    fun setQuickLogin(quickLogin: QuickLogin?)
    fun getQuickLogin(): QuickLogin?
    fun quickLoginFlow(): MutableStateFlow<QuickLogin?>
    fun isQuickLoginEnabled(): Boolean
}
