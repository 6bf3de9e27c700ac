/*
 * When its view is clicked, this listener posts a yes/cancel confirmation dialog about clearing
 * history to the tabs fragment's view model. It clears nothing itself, and the dialog is tagged
 * with its own id.
 */
package app.history3

import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.historyFlow.HistoryTabsFragment

class ClearHistoryClickListener(private val fragment: HistoryTabsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.postUiMessage(
            DialogUIMessage.Builder()
                .withTitle(R.string.clear_history_dialog_title)
                .withMessage(R.string.clear_history_dialog_message)
                .withPositiveActionText(R.string.yes)
                .withNegativeActionText(R.string.cancel)
                .withId(2159)
                .create()
        )
    }
}
