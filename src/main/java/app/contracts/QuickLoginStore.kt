package app.contracts

import com.welteza.app.model.QuickLogin
import kotlinx.coroutines.flow.MutableStateFlow as u0_2

/**
 * setQuickLogin accepts null, unlike most setters in these contracts.
 */
interface QuickLoginStore {
    fun setQuickLogin(quickLogin: QuickLogin?)
    fun getQuickLogin(): QuickLogin?
    fun quickLoginFlow(): u0_2<QuickLogin?>
    fun isQuickLoginEnabled(): Boolean
}
