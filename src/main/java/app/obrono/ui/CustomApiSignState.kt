package app.obrono.ui

import com.welteza.app.kz.R
import com.welteza.app.model.CustomApiSign
import app.ui.input2.ValidatedInput

class CustomApiSignState(
    inputModels: List<ValidatedInput>,
    customApiSign: CustomApiSign
) : CustomApiSignStateBase(inputModels) {

    /**
     * Replaced by copy when toggled. The edited secret and platform live in the inputs, not here.
     */
    var sign: CustomApiSign = customApiSign

    init {
        // Seeds the inputs from the stored sign, so editing starts from the saved values.
        setValueById(R.id.secret_edit_text, customApiSign.apiSign.secret)
        setValueById(R.id.platform_edit_text, sign.apiSign.platform)
    }

    override fun isSignEnabled(): Boolean {
        return sign.isEnabled
    }

}
