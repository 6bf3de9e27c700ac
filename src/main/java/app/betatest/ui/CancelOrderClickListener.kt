/*
 * Turns a click into a cancel-order confirmation dialog, which it posts through the fragment's
 * view model instead of showing it from the view.
 */
package app.betatest.ui

import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.mideRix.onReview.BTOnReviewFragment

class CancelOrderClickListener(private val fragment: BTOnReviewFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.viewModel.apply {
            // A new dialog is built on each click; it is cancelable, carries a fixed id, and takes
            // its title, message and both button texts from string resources.
            postUiMessage(
                DialogUIMessage.Builder()
                    .withTitle(R.string.beta_test_cancel_order_question)
                    .withMessage(R.string.beta_test_cancel_order_message)
                    .withPositiveActionText(R.string.yes)
                    .withNegativeActionText(R.string.no)
                    .withId(10459)
                    .withCancelable(true)
                    .create()
            )
        }
    }
}
