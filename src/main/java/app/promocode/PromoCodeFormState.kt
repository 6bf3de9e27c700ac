/*
 * Mutable form state: isLoading and hasValidInput are set from outside, and the button model and
 * apply flag are recomputed on every read.
 */
package app.promocode

import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper

class PromoCodeFormState(inputModels: List<ValidatedInput>) : PromoCodeBaseState(inputModels) {


    override var isLoading = false
    var hasValidInput = false

    override val buttonState: LoadingButtonModel
        get() {
            // The button is enabled and clickable whenever nothing is loading, independent of
            // isApplyEnabled.
            val isEnabled = !isLoading
            return LoadingButtonModel(
                enabled = isEnabled,
                isLoading = isLoading,
                textWrapper = R.string.apply.toTextWrapper(),
                viewClickable = isEnabled
            )
        }

    /**
     * For text "ABC" this is false whatever hasValidInput holds; it is true only for blank text
     * with hasValidInput set.
     */
    override val isApplyEnabled get() = getTextById(R.id.promo_code_edit_text).isBlank() && hasValidInput
}
