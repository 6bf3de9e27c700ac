/*
 * Models one bonus entry in a SimpleBaseItem list, identified by an integer id and carrying the
 * bonus, display texts, a hidden flag, an optional navigation command and optional icon and tint
 * resource ids. areItemsTheSame matches on id alone, and areContentsTheSame uses the hand-written
 * equals over all ten properties. createBinding inflates item_bonus, checks eight required
 * children and returns a CardStatsBinding, which createViewHolder expects and wraps in
 * BonusInfoViewHolder.
 */
package app.transactions.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CardStatsBinding
import com.welteza.app.kz.R
import com.welteza.app.model.Bonus
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.UiMessageDialogNavCmd
import app.transactions.view.BonusInfoViewHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
class BonusItem(
    val id: Int,
    val bonus: Bonus,
    val isNew: Boolean,
    val bonusName: String,
    val bonusValue: String,
    additionNavCmd: UiMessageDialogNavCmd?,
    val isBalanceHidden: Boolean,
    val bonusHiddenValue: String,
    val additionActionIconResId: Int?,
    val additionActionTintResId: Int?
) : SimpleBaseItem() {

    /**
     * The constructor parameter is not itself a property; it is stored here under the wider
     * NavCmd? type, so callers only see a NavCmd.
     */
    val additionNavCmd: NavCmd? = additionNavCmd

    /**
     * Two items with the same id are the same entry even if every other field differs; those
     * differences then surface through areContentsTheSame.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        otherItem as? BonusItem ?: return false

        return otherItem.id == id
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        otherItem as? BonusItem ?: return false

        return otherItem == this
    }

    /**
     * Compares every property, including bonus and additionNavCmd through their own equals;
     * hashCode must cover the same set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        other as? BonusItem ?: return false

        if (id != other.id) return false
        if (bonus != other.bonus) return false
        if (isNew != other.isNew) return false
        if (bonusName != other.bonusName) return false
        if (bonusValue != other.bonusValue) return false
        if (additionNavCmd != other.additionNavCmd) return false
        if (isBalanceHidden != other.isBalanceHidden) return false
        if (bonusHiddenValue != other.bonusHiddenValue) return false
        if (additionActionIconResId != other.additionActionIconResId) return false
        if (additionActionTintResId != other.additionActionTintResId) return false

        return true
    }

    /**
     * Starts from id itself and folds in the other nine fields with multiplier 31, null fields
     * counting as 0; e.g. id 5 gives 155 plus bonus.hashCode() at the second step.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + bonus.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + bonusName.hashCode()
        result = 31 * result + bonusValue.hashCode()
        result = 31 * result + (additionNavCmd?.hashCode() ?: 0)
        result = 31 * result + isBalanceHidden.hashCode()
        result = 31 * result + bonusHiddenValue.hashCode()
        result = 31 * result + (additionActionIconResId?.hashCode() ?: 0)
        result = 31 * result + (additionActionTintResId?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints all ten properties in constructor order.
     */
    override fun toString(): String {
        return "BonusItem(id=$id, bonus=$bonus, isNew=$isNew, bonusName=$bonusName, bonusValue=$bonusValue, additionNavCmd=$additionNavCmd, isBalanceHidden=$isBalanceHidden, bonusHiddenValue=$bonusHiddenValue, additionActionIconResId=$additionActionIconResId, additionActionTintResId=$additionActionTintResId)"
    }


    /**
     * Inflates unattached, confirms each required child in turn, and returns from inside run only
     * when all are present.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        val view = inflater.inflate(R.layout.item_bonus, parent, false)

        // id of the required child view that was looked up last, reported when it is missing
        var missingId = R.id.additional_action
        run {
            // Lookups run in this order, so when several views are missing the error names the
            // first one absent from this sequence.
            val setActiveImageView =
                ViewBindings.findChildViewById<View>(view, R.id.additional_action) as AppCompatImageView? ?: return@run
            missingId = R.id.bonus_balance_hidden_value_text_view
            val hiddenValueTextView =
                ViewBindings.findChildViewById<View>(view, R.id.bonus_balance_hidden_value_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.bonus_title_text_view
            val filledHeader = ViewBindings.findChildViewById<View>(view, R.id.bonus_title_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.bonus_value_text_view
            val filledValue = ViewBindings.findChildViewById<View>(view, R.id.bonus_value_text_view) as AppCompatTextView? ?: return@run
            // Uses the content id from com.appsflyer.R and only checks that the view is there.
            missingId = com.appsflyer.R.id.content
            ViewBindings.findChildViewById<View>(view, com.appsflyer.R.id.content) as ConstraintLayout? ?: return@run
            missingId = R.id.fake_margin_end_view
            // Not cast, so a view of any type with this id passes.
            ViewBindings.findChildViewById<View>(view, R.id.fake_margin_end_view) ?: return@run
            missingId = R.id.new_bonus_text_view
            val filledHeaderIsNew =
                ViewBindings.findChildViewById<View>(view, R.id.new_bonus_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.right_views_barrier
            ViewBindings.findChildViewById<View>(view, R.id.right_views_barrier) as Barrier? ?: return@run

            // In the binding's order: root, icon, title (hidden value), value (header), caption
            // (value), footer (new). The root must be a CardView or the cast throws.
            return CardStatsBinding(
                view as CardView,
                setActiveImageView,
                hiddenValueTextView,
                filledHeader,
                filledValue,
                filledHeaderIsNew
            )
        }
        // Reached only when a lookup returned null; reports that view's resource name instead of a
        // bare number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Casts without a check, so the binding must come from this class's createBinding or a
     * ClassCastException follows.
     */
    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return BonusInfoViewHolder(binding as CardStatsBinding)
    }


}
