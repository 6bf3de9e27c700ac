/*
 * On tap, asks the fragment's view model to show a cancelable dialog with continue and cancel
 * actions that confirms removal of the unavailable items.
 */
package coupon

import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.model.uiMessage.DialogUIMessage

class DeleteUnavailableClickListener(private val fragment: CouponFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.postUiMessage(
            DialogUIMessage.Builder()
                .withTitle(R.string.dialog_coupon_delete_unavailable_title)
                .withMessage(R.string.dialog_coupon_delete_unavailable_message)
                .withPositiveActionText(R.string.continue_2)
                .withNegativeActionText(R.string.cancel)
                .withId(5601)
                .withCancelable(true)
                .create()
        )
    }
}
