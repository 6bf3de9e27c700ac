/*
 * Builds and posts a one-button dialog that explains why a bonus balance can't be used yet. A
 * local bonus gets a fixed "in processing" title and text. A server bonus gets a "does not meet
 * terms" title and a text chosen by its allowed bet types, with its minimum coefficient filled in.
 */
package app.ui.support

import android.app.Application
import app.common.util.getStringOrEmpty
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import app.drive.BonusAllowed
import com.welteza.app.model.Bonus
import com.welteza.app.model.getUiValue
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.DialogUIMessage

fun BaseViewModel.showBonusBalanceDialog(bonus: Bonus, application: Application) {
    val titleTextWrapper: TextWrapper
    val textTextWrapper: TextWrapper

    when (bonus) {
        is Bonus.LocalBonus -> {
            titleTextWrapper = R.string.in_processing.toTextWrapper()
            textTextWrapper = R.string.coupon_bonus_balance_condition_local_bonus.toTextWrapper()
        }
        is Bonus.ServerBonus -> {
            titleTextWrapper = R.string.does_not_meet_terms.toTextWrapper()

            // This `when` is used as a value, so it must cover every BonusAllowed case; adding a
            // case fails to compile until a string is chosen here.
            val allowedStringId = when (bonus.allowed) {
                BonusAllowed.ORDINAR -> R.string.coupon_bonus_balance_condition_ordinar
                BonusAllowed.EXPRESS -> R.string.coupon_bonus_balance_condition_express
                BonusAllowed.ORDINAR_AND_EXPRESS -> R.string.coupon_bonus_balance_condition_ordinar_and_express
            }
            val text = application.getStringOrEmpty(allowedStringId)
            // The token is replaced literally, so a resource text without "[COEFFICIENT]" is shown
            // unchanged.
            textTextWrapper = text.replace("[COEFFICIENT]", bonus.minCoefficient.getUiValue())
                .toTextWrapper()
        }
    }

    val message = DialogUIMessage.Builder()
        .withTitle(titleTextWrapper)
        .withMessage(textTextWrapper)
        .withPositiveActionText(R.string.ok)
        .create()

    // Posted through the view model's UI message stream, not shown directly.
    postUiMessage(message)
}
