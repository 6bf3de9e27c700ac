package app.contracts

import com.welteza.app.model.User
import kotlinx.coroutines.flow.MutableStateFlow as u0_2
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
    val balanceFlow: u0_2<LoginBoundValue<BigDecimal>>
    val totalBalanceFlow: u0_2<LoginBoundValue<BigDecimal>>
    val availableFlow: u0_2<LoginBoundValue<BigDecimal>>
    val updatingFlow: u0_2<LoginBoundValue<BigDecimal>>
    val isBalanceLoadedFlow: u0_2<LoginBoundValue<Boolean>>
    val isBalanceUpdatingFlow: u0_2<LoginBoundValue<Boolean>>
    val isWithdrawalEnabledFlow: u0_2<Boolean>

    /**
     * Pairs a value with a login; login is nullable, so a value may carry no login.
     */
    data class LoginBoundValue<T>(val value: T, val login: String?)
}
