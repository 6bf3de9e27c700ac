/*
 * Click callback that ignores the clicked view and triggers the fragment's
 * applyPromoOrRequireLogin.
 */
package app.promotions

import android.view.View
import com.welteza.app.ui.promotionsFlow.PromotionsFragment

class PromotionsViewClickAction(private val fragment: PromotionsFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.applyPromoOrRequireLogin()
}
