package app.bonus.callback

/**
 * Clicks in the balance header: show or hide the balance, promo code, messages, withdraw, deposit.
 */
interface BalanceInfoCallback {
    fun onDisplayBalanceClick()
    fun onPromoCodeClick()
    fun onNotificationsClick()
    fun onWithdrawClick()
    fun onDepositClick()
}
