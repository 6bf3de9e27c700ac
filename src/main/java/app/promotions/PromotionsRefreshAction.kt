/*
 * Callback with no arguments that triggers the fragment's applyPromoOrRequireLogin.
 */
package app.promotions

import com.welteza.app.ui.promotionsFlow.PromotionsFragment

class PromotionsRefreshAction(private val fragment: PromotionsFragment) : () -> Unit {
    override fun invoke() = fragment.applyPromoOrRequireLogin()
}
