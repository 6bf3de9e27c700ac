package app.obrono.ui

import android.app.Application
import app.contracts.ObroNoStore
import app.leaderboard.contract.ServiceProvider
import app.ui.base3.FocusViewModel
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.ApiSign
import com.welteza.app.model.ObroNo
import com.welteza.app.model.navCmd.PopupNavCmd

class ObroNoViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    val apiScope: ServiceProvider,
    val obroNoStorage: ObroNoStore
) : FocusViewModel<ObroNoStateBase>(application) {

    val editState = ObroNoState(inputModels, obroNoStorage.getObroNo())
    val state = editState

    override fun getValidatedInputs(): ObroNoStateBase = editState

    /**
     * Publishes the stored sign once, so the form shows it before any edit.
     */
    init {
        notifyStateChanged()
    }

    fun submit() {
        // Sign fields are only validated while the custom sign is enabled
        val validState = focusIfInvalidIds(
            editTextIds = if (editState.sign.isEnabled) {
                emptyList()
            } else {
                listOf(
                    R.id.platform_edit_text,
                    R.id.secret_edit_text
                )
            },
            focusStrategy = FocusStrategy.FOCUS_AND_SCROLL
        )
        // Nothing is saved while a checked field is invalid. Focus moves to that field instead.
        if (!validState) return

        // Secret and platform are saved even when the sign is disabled, so the entered values are
        // kept.
        val obroNo = ObroNo(
            apiSign = ApiSign(
                secret = editState.getTextById(R.id.secret_edit_text),
                platform = editState.getTextById(R.id.platform_edit_text)
            ),
            isEnabled = editState.sign.isEnabled
        )
        obroNoStorage.setObroNo(obroNo)
        // The new sign is stored before apiScope is cleared and the popup closes.
        apiScope.clear()
        navigate(PopupNavCmd)
    }
}
