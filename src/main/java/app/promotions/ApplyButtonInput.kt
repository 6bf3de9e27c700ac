package app.promotions

import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper

class ApplyButtonInput(inputModels: List<ValidatedInput>) :
    PromotionsApplyInput(inputModels) {

    /**
     * Set by applyPromoCode. Both getApplyButtonState and isApplyEnabled read only this flag.
     */
    var isApplying = false

    /**
     * The button and the loading indicator are never visible together.
     */
    override fun getApplyButtonState(): LoadingButtonModel {
        return LoadingButtonModel(
            isButtonVisible = isApplying,
            text = R.string.apply.toTextWrapper(),
            isLoadingVisible = !isApplying
        )
    }

    override fun isApplyEnabled(): Boolean {
        return isApplying
    }
}
