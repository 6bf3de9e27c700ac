/*
 * Holds one fixed balance state: both texts empty, balance not hidden.
 */
package coupon

class BalanceViewStateHolder {
	val state = BalanceViewState(
		balanceText = "",
		isBalanceHidden = false,
		balanceHiddenText = "",
	)
}
