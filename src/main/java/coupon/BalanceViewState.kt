/*
 * Immutable balance display: visible text, a hidden flag, and the text shown while hidden.
 */
package coupon

data class BalanceViewState(
	val balanceText: String,
	val isBalanceHidden: Boolean,
	val balanceHiddenText: String,
)
