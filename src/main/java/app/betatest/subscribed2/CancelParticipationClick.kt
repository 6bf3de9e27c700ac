/*
 * Click handler that asks the fragment's view model to post a confirmation dialog about leaving
 * the beta test, with yes and no actions.
 */
package app.betatest.subscribed2

import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.mideRix.subscribed2.BTSubscribed2Fragment

class CancelParticipationClick(val fragment: BTSubscribed2Fragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.screenViewModel.run {
            // The dialog can be dismissed without choosing an action and carries the fixed id
            // 10459; the clicked view is not used.
            postUiMessage(
                DialogUIMessage.Builder()
                    .withTitle(R.string.beta_test_cancel_participation_title)
                    .withMessage(R.string.beta_test_cancel_participation_message)
                    .withPositiveActionText(R.string.yes)
                    .withNegativeActionText(R.string.no)
                    .withId(10459)
                    .withCancelable(true)
                    .create()
            )
        }

    }
}
