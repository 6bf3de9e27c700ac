package app.customapi

import android.app.Application
import app.contracts.CustomApiUrlStore
import app.leaderboard.contract.ServiceProvider
import app.ui.base3.FocusViewModel
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.CustomApiUrlHelper
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.toCustomApiUrl

class ChangeCustomApiUrlViewModel(
    initialUrl: String?,
    application: Application,
    inputModels: List<ValidatedInput>,
    private val id: String,
    private val apiScope: ServiceProvider,
    private val andEnable: Boolean,
    private val customApiUrlsStorage: CustomApiUrlStore,
) : FocusViewModel<CustomApiUrlFormState>(application) {

    private val inputState = PrefilledFormState(initialUrl, inputModels)
    val viewState = inputState

    override fun getValidatedInputs(): CustomApiUrlFormState = inputState

    init {
        // Pushes the prefilled text to the view before the field takes focus.
        notifyStateChanged()

        focusWithDelay(R.id.url_edit_text)
    }

    fun submitUrl() {
        // Stops on invalid input after focusing it; nothing is saved or dismissed.
        if (!focusIfInvalid(FocusStrategy.FOCUS)) {
            return
        }

        val url = inputState.getTextById(R.id.url_edit_text)
        val transformedUrl = CustomApiUrlHelper.transformUrl(url)
        // Uses the stored entry for this id, or a new one built from the id, and replaces its URL.
        // The enabled flag is only ever forced on, never off.
        customApiUrlsStorage.getCustomApiUrl(id)
            .let { it ?: id.toCustomApiUrl() }
            .copy(value = transformedUrl)
            .let { if (andEnable) it.copy(isEnabled = true) else it }
            .also { customApiUrlsStorage.setCustomApiUrl(it) }

        // The matching entity type is reset after the save; an id with no match is skipped.
        apiScope.getEntityTypes()
            .firstOrNull { it.id == id }
            ?.reset()

        navigate(DismissDialogNavCmd())
    }
}
