/*
 * Promotions apply input whose button state follows the isApplying flag, which applyPromoCode sets
 * around a request.
 */
package app.promotions

import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper

class ApplyButtonInput(inputModels: List<ValidatedInput>) :
    PromotionsApplyInput(inputModels) {

    /**
     * applyPromoCode sets this to true before the request and back to false when the request ends.
     * Each getApplyButtonState call reads its current value.
     */
    var isApplying = false

    /**
     * While applying, the button shows its loading indicator and takes no clicks.
     */
    override fun getApplyButtonState(): LoadingButtonModel {
        return LoadingButtonModel(
            isLoading = isApplying,
            textWrapper = R.string.apply.toTextWrapper(),
            viewClickable = !isApplying
        )
    }

    override fun isApplyEnabled(): Boolean {
        return isApplying
    }
}
