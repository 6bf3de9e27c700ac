/*
 * Models the balance header entry of a SimpleBaseItem list: balance and bonus texts in shown and
 * hidden forms plus a hidden flag. areItemsTheSame matches any other BalanceHeaderItem, and
 * areContentsTheSame defers to the hand-written equals over all five fields. createBinding
 * inflates item_balance_header, verifies each required child in a fixed order and packs ten of
 * them into a LottieTextBinding. createViewHolder accepts only that binding type and wraps it in
 * ShakingBonusViewHolder.
 */
package app.transactions.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import app.binding.LottieTextBinding
import com.welteza.app.kz.R
import app.transactions.view.ShakingBonusViewHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
/**
 * All five properties feed equals, hashCode and toString, so a new property must go into all three
 * or areContentsTheSame will not notice changes to it.
 */
class BalanceHeaderItem(
    val isBalanceHidden: Boolean,
    val balanceText: String,
    val bonusBalanceText: String,
    val balanceHiddenText: String,
    val bonusBalanceHiddenText: String
) : SimpleBaseItem() {
    /**
     * Ignores every field: any two BalanceHeaderItem instances count as the same entry, and any
     * other ListItem type gives false.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        otherItem as? BalanceHeaderItem ?: return false

        return true
    }

    /**
     * Relies on the equals override below, so content equality covers exactly the fields equals
     * compares.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        otherItem as? BalanceHeaderItem ?: return false

        return otherItem == this
    }

    /**
     * Folds the five fields that equals compares with multiplier 31, starting from balanceText;
     * e.g. if balanceText hashes to 2 and the balance is not hidden (false hashes to 1237), the
     * second step gives 31 * 2 + 1237 = 1299.
     */
    override fun hashCode(): Int {
        var result = balanceText.hashCode()
        result = 31 * result + isBalanceHidden.hashCode()
        result = 31 * result + bonusBalanceText.hashCode()
        result = 31 * result + balanceHiddenText.hashCode()
        result = 31 * result + bonusBalanceHiddenText.hashCode()

        return result
    }

    /**
     * Identity shortcut, then the type check, then field by field in the same order hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        other as? BalanceHeaderItem ?: return false

        if (balanceText != other.balanceText) return false
        if (isBalanceHidden != other.isBalanceHidden) return false
        if (bonusBalanceText != other.bonusBalanceText) return false
        if (balanceHiddenText != other.balanceHiddenText) return false
        if (bonusBalanceHiddenText != other.bonusBalanceHiddenText) return false

        return true
    }

    /**
     * Inflates with attachToRoot false so parent only supplies layout parameters, then returns
     * from inside run only when every required child is found.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        val view = inflater.inflate(R.layout.item_balance_header, parent, false)

        // id of the required child view that was looked up last, reported when it is missing
        var missingId = R.id.balance_bottom_barrier
        // run is inline, so return@run leaves only this block with missingId naming the failed
        // view, while the plain return below exits createBinding.
        run {
            // Lookups whose result is not kept only prove the view exists; dropping such a view
            // from the layout still ends in the exception below.
            ViewBindings.findChildViewById<View>(view, R.id.balance_bottom_barrier) as Barrier? ?: return@run
            missingId = R.id.balance_container
            ViewBindings.findChildViewById<View>(view, R.id.balance_container) as ConstraintLayout? ?: return@run
            missingId = R.id.balance_hidden_value_text_view
            val balanceHiddenValueTextView =
                ViewBindings.findChildViewById<View>(view, R.id.balance_hidden_value_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.balance_label_text_view
            ViewBindings.findChildViewById<View>(view, R.id.balance_label_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.balance_value_text_view
            val balanceValueTextView =
                ViewBindings.findChildViewById<View>(view, R.id.balance_value_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.bonus_balance_bottom_barrier
            ViewBindings.findChildViewById<View>(view, R.id.bonus_balance_bottom_barrier) as Barrier? ?: return@run
            missingId = R.id.bonus_balance_container
            ViewBindings.findChildViewById<View>(view, R.id.bonus_balance_container) as ConstraintLayout? ?: return@run
            missingId = R.id.bonus_balance_hidden_value_text_view
            val bonusBalanceHiddenValueTextView =
                ViewBindings.findChildViewById<View>(view, R.id.bonus_balance_hidden_value_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.bonus_balance_label_text_view
            ViewBindings.findChildViewById<View>(view, R.id.bonus_balance_label_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.bonus_balance_value_text_view
            val bonusBalanceValueTextView =
                ViewBindings.findChildViewById<View>(view, R.id.bonus_balance_value_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.bottom_divider_view
            ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view) ?: return@run
            // This lookup uses the content id from com.appsflyer.R rather than the app's R class,
            // both for the search and for missingId.
            missingId = com.appsflyer.R.id.content
            val contentContainer =
                ViewBindings.findChildViewById<View>(view, com.appsflyer.R.id.content) as ConstraintLayout? ?: return@run
            missingId = R.id.deposit_button
            val depositButton = ViewBindings.findChildViewById<View>(view, R.id.deposit_button) as ConstraintLayout? ?: return@run
            missingId = R.id.deposit_button_icon_image_view
            ViewBindings.findChildViewById<View>(view, R.id.deposit_button_icon_image_view) as AppCompatImageView? ?: return@run
            missingId = R.id.deposit_button_label_text_view
            ViewBindings.findChildViewById<View>(view, R.id.deposit_button_label_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.enter_promo_code_button
            val promoCodeAction =
                ViewBindings.findChildViewById<View>(view, R.id.enter_promo_code_button) as AppCompatTextView? ?: return@run
            // The root is cast without a check, so a layout whose root is not a FrameLayout throws
            // ClassCastException here, not the missing-view error.
            val root = view as FrameLayout
            missingId = R.id.toggle_balance_visibility_button
            val toggleHiddenButton =
                ViewBindings.findChildViewById<View>(view, R.id.toggle_balance_visibility_button) as LottieAnimationView? ?: return@run
            missingId = R.id.wallet_image_view
            ViewBindings.findChildViewById<View>(view, R.id.wallet_image_view) as AppCompatImageView? ?: return@run
            missingId = R.id.withdraw_button
            val withdrawButton = ViewBindings.findChildViewById<View>(view, R.id.withdraw_button) as ConstraintLayout? ?: return@run
            missingId = R.id.withdraw_button_icon_image_view
            ViewBindings.findChildViewById<View>(view, R.id.withdraw_button_icon_image_view) as AppCompatImageView? ?: return@run
            missingId = R.id.withdraw_button_label_text_view
            ViewBindings.findChildViewById<View>(view, R.id.withdraw_button_label_text_view) as AppCompatTextView? ?: return@run

            // Arguments are positional and several share a type, so reordering still compiles but
            // hands over wrong views; order is root, hidden and shown balance, hidden and shown
            // bonus, content, deposit, promo code, toggle, withdraw.
            return LottieTextBinding(
                root,
                balanceHiddenValueTextView,
                balanceValueTextView,
                bonusBalanceHiddenValueTextView,
                bonusBalanceValueTextView,
                contentContainer,
                depositButton,
                promoCodeAction,
                toggleHiddenButton,
                withdrawButton
            )
        }
        // Reached only after a return@run; the numeric id becomes its resource name so the message
        // says which view the layout lacks.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The unchecked cast means only a binding from this class's createBinding may be passed; any
     * other type throws ClassCastException.
     */
    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return ShakingBonusViewHolder(binding as LottieTextBinding)
    }

    /**
     * Lists the fields in the same order as equals, not constructor order.
     */
    override fun toString(): String {
        return "BalanceHeaderItem(balanceText=$balanceText, isBalanceHidden=$isBalanceHidden, bonusBalanceText=$bonusBalanceText, balanceHiddenText=$balanceHiddenText, bonusBalanceHiddenText=$bonusBalanceHiddenText)"
    }


}
