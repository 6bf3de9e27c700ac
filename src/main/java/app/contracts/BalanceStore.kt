package app.contracts

import com.welteza.app.model.User
import kotlinx.coroutines.flow.MutableStateFlow
import java.math.BigDecimal

/**
 * Per-login bet amounts and flags. Each value has its own flow; the amount and flag flows carry
 * the login they were read for, so observers can tell a stale value after an account change.
 */
interface BalanceStore {
    fun initializeStorage(user: User?)
    fun clearBalancesAndStates()
    fun getFreeSumDefault(): BigDecimal
    fun setFreeSumDefault(sum: BigDecimal)
    fun isBalanceLoaded(): Boolean
    fun setBalanceLoaded(boolean: Boolean)
    fun isBalanceUpdating(): Boolean
    fun isClearCouponAfterBet(): Boolean = isBalanceUpdating()
    fun setBalanceUpdating(boolean: Boolean)
    fun isWithdrawalEnabled(): Boolean
    fun setIsWithdrawalEnabled(isEnabled: Boolean)
    fun getIgnoreClearEvents(): BigDecimal
    fun setIgnoreClearEvents(sum: BigDecimal)
    fun getTotalBalanceDefault(): BigDecimal
    fun saveTotalBalanceDefault(sum: BigDecimal)
    fun getTotalBalance(): BigDecimal
    fun setTotalBalanceDefault(sum: BigDecimal)
    val balanceFlow: MutableStateFlow<LoginBoundValue<BigDecimal>>
    val totalBalanceFlow: MutableStateFlow<LoginBoundValue<BigDecimal>>
    val availableFlow: MutableStateFlow<LoginBoundValue<BigDecimal>>
    val updatingFlow: MutableStateFlow<LoginBoundValue<BigDecimal>>
    val isBalanceLoadedFlow: MutableStateFlow<LoginBoundValue<Boolean>>
    val isBalanceUpdatingFlow: MutableStateFlow<LoginBoundValue<Boolean>>
    val isWithdrawalEnabledFlow: MutableStateFlow<Boolean>

    /**
     * Pairs a value with a login; login is nullable, so a value may carry no login.
     */
    data class LoginBoundValue<T>(val value: T, val login: String?)
}
