package app.contracts

import com.welteza.app.model.User
import kotlinx.coroutines.flow.MutableStateFlow as u0_2
import java.math.BigDecimal

/**
 * Total, bonus and cash balances are set separately, each with its own flow. The withdrawable
 * amount can only be set here and read back through withdrawableFlow.
 */
interface BalanceStore {
    fun setUser(user: User?)
    fun setBalanceUpdating(isUpdating: Boolean)
    fun setBalanceLoaded(isLoaded: Boolean)
    fun isBalanceLoaded(): Boolean
    fun isBalanceUpdating(): Boolean
    fun getBalance(): BigDecimal
    fun getTotalBalance(): BigDecimal
    fun setTotalBalance(totalBalance: BigDecimal)
    fun getBonusBalance(): BigDecimal
    fun setBonusBalance(bonusBalance: BigDecimal)
    fun getCashBalance(): BigDecimal
    fun setCashBalance(cashBalance: BigDecimal)
    fun setWithdrawalEnabled(isEnabled: Boolean)
    fun isWithdrawalEnabled(): Boolean
    fun setWithdrawable(withdrawable: BigDecimal)
    fun clearBalance()
    val balanceFlow: u0_2
    val bonusBalanceFlow: u0_2
    val cashBalanceFlow: u0_2
    val totalBalanceFlow: u0_2
    val availableFlow: u0_2
    val withdrawableFlow: u0_2
    val updatingFlow: u0_2

    /**
     * Pairs a value with a login; login is nullable, so a value may carry no login.
     */
    data class Model<T>(val value: T, val login: String?)
}
