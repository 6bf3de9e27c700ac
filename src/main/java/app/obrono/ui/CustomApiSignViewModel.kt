package app.obrono.ui

import android.app.Application
import app.contracts.CustomApiSignStore
import app.leaderboard.contract.ServiceProvider
import app.ui.base3.FocusViewModel
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.ApiSign
import com.welteza.app.model.CustomApiSign
import com.welteza.app.model.navCmd.PopupNavCmd

class CustomApiSignViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    val apiScope: ServiceProvider,
    val customApiSignStorage: CustomApiSignStore
) : FocusViewModel<CustomApiSignStateBase>(application) {

    val editState = CustomApiSignState(inputModels, customApiSignStorage.getCustomApiSign())
    val state = editState

    override fun getValidatedInputs(): CustomApiSignStateBase = editState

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
        val customApiSign = CustomApiSign(
            apiSign = ApiSign(
                secret = editState.getTextById(R.id.secret_edit_text),
                platform = editState.getTextById(R.id.platform_edit_text)
            ),
            isEnabled = editState.sign.isEnabled
        )
        customApiSignStorage.setCustomApiSign(customApiSign)
        // The new sign is stored before apiScope is cleared and the popup closes.
        apiScope.clear()
        navigate(PopupNavCmd)
    }
}
