/*
 * Edits one link: it looks the link up by id once at construction and builds the form state from
 * it. On save it turns the fields into a LinkModel, stores it and dismisses the dialog.
 */
package app.linkedit

import android.app.Application
import app.contracts.LinkStorage
import app.ui.base3.FocusViewModel
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.LinkModel
import com.welteza.app.model.navCmd.DismissDialogNavCmd

class LinkEditViewModel(
    application: Application,
    linkModelId: String?,
    inputModels: List<ValidatedInput>,
    private val linksStorage: LinkStorage,
) : FocusViewModel<LinkEditState>(application) {

    val viewState: LinkEditState = LinkEditState(
        link = linksStorage.findLink(linkModelId),
        inputModels = inputModels,
    )

    override fun getValidatedInputs(): LinkEditState = viewState

    init {
        // Publishes the prefilled state once the view model exists.
        notifyStateChanged()
    }

    fun save() {
        // Nothing is built or stored unless focusAndScrollDefault returns true.
        if (focusAndScrollDefault()) {

            val currentViewState = viewState

            // A new link gets the id "temp_id". The name is trimmed but the link text is not.
            // createAtMs is reset on every save, including edits.
            val resultLink = LinkModel(
                id = currentViewState.link?.id ?: "temp_id",
                name = currentViewState.getTextById(R.id.second_input)
                    .trim()
                    .let { name ->
                        if (name.isBlank()) {
                            ""
                        } else {
                            name
                        }
                    },
                link = currentViewState.getTextById(R.id.first_input),
                createAtMs = System.currentTimeMillis(),
            )

            // Storing happens before the dismiss command, so the dialog closes only after saveLink
            // returns.
            linksStorage.saveLink(resultLink)
            navigate(DismissDialogNavCmd())
        }
    }
}
