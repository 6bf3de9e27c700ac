/*
 * Asks for confirmation before the chat is closed: the click only posts a yes/no dialog message
 * with the fixed id 9044 through the view model, and nothing here ends the chat or reacts to the
 * answer.
 */
package app.livechat2

import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.livechatFlow.LivechatFragment

class CloseLivechatDialogOnClick(
    private val fragment: LivechatFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.run {

            postUiMessage(
                DialogUIMessage.Builder()
                    .withTitle(R.string.close_livechat_title)
                    .withMessage(R.string.close_livechat_message)
                    .withPositiveActionText(R.string.yes)
                    .withNegativeActionText(R.string.no)
                    .withId(9044)
                    .create()
            )

        }
    }
}
