package app.obrono.ui

import com.welteza.app.kz.R
import com.welteza.app.model.ObroNo
import app.ui.input2.ValidatedInput

class ObroNoState(
    inputModels: List<ValidatedInput>,
    obroNo: ObroNo
) : ObroNoStateBase(inputModels) {

    /**
     * Replaced by copy when toggled. The edited secret and platform live in the inputs, not here.
     */
    var sign: ObroNo = obroNo

    init {
        // Seeds the inputs from the stored sign, so editing starts from the saved values.
        setValueById(R.id.secret_edit_text, obroNo.apiSign.secret)
        setValueById(R.id.platform_edit_text, sign.apiSign.platform)
    }

    override fun isSignEnabled(): Boolean {
        return sign.isEnabled
    }

}
