package app.coupon2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.CouponItemBinding
import app.coupon4.CouponItemViewHolder
import adapter.SimpleBaseItem
import adapter.ItemViewHolder
import adapter.ListItem
import com.welteza.app.kz.R
import com.welteza.app.model.BackgroundType
import com.welteza.app.model.CoefficientsChanges
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.CouponType
import com.welteza.app.uiCore.widget.TintableImageView

/**
 * One coupon row; id ties the row to its bet across list updates.
 */
class CouponRowItem(
    val id: String,
    val isRemovable: Boolean,
    val couponType: CouponType,
    val isSpecial: Boolean,
    val isLoading: Boolean,
    val backgroundType: BackgroundType,
    val couponItemState: CouponItemState,
    val coefficientsChanges: CoefficientsChanges,
    val isRemoveVisible: Boolean,
    val isHighlighted: Boolean,
) : SimpleBaseItem() {

    /**
     * Any differing compared field makes the list rebind this row.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is CouponRowItem) return false
        return otherItem.id == this.id &&
                otherItem.isRemovable === this.isRemovable &&
                otherItem.couponType === this.couponType &&
                otherItem.isSpecial === this.isSpecial &&
                otherItem.isLoading === this.isLoading &&
                otherItem.backgroundType === this.backgroundType &&
                otherItem.couponItemState == this.couponItemState &&
                otherItem.coefficientsChanges == this.coefficientsChanges &&
                otherItem.isRemoveVisible == this.isRemoveVisible &&
                otherItem.isHighlighted == this.isHighlighted
    }

    /**
     * Rows match by id alone, so a changed state for the same id becomes an in-place update rather
     * than a remove and insert.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem !is CouponRowItem) false else otherItem.id == this.id
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Not attached here; the list adds the row itself.
        val root = inflater.inflate(R.layout.item_coupon_ui, parent, false)

        // Looks up a child view that the layout must contain
        fun <T : View> requireView(id: Int): T =
            root.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )

        // Each lookup throws with the resource name when the layout lacks the view, so a layout
        // mismatch fails at inflation rather than at bind time.
        val addingProgressBar = requireView<ProgressBar>(R.id.adding_progress_bar)
        val constraintButton = requireView<View>(R.id.constraint_button)
        val constraintImageView = requireView<AppCompatImageView>(R.id.constraint_image_view)
        val constraintTextView = requireView<AppCompatTextView>(R.id.constraint_text_view)
        val currentStakeValueTextView = requireView<AppCompatTextView>(R.id.current_stake_value_text_view)
        val extraConditionImageView = requireView<AppCompatImageView>(R.id.extra_condition_image_view)
        val extraConditionTextView = requireView<AppCompatTextView>(R.id.extra_condition_text_view)
        requireView<View>(R.id.help_bottom_view)
        val matchDateTextView = requireView<AppCompatTextView>(R.id.match_date_text_view)
        val matchNameTextView = requireView<AppCompatTextView>(R.id.match_name_text_view)
        val previousStakeValueTextView = requireView<AppCompatTextView>(R.id.previous_stake_value_text_view)
        val removeButton = requireView<AppCompatImageView>(R.id.remove_button)
        val removeProgressBar = requireView<ProgressBar>(R.id.remove_progress_bar)
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val rootContainer = root as ConstraintLayout
        val specialView = requireView<View>(R.id.special_view)
        val sportImageView = requireView<TintableImageView>(R.id.sport_image_view)
        val stakeNameTextView = requireView<AppCompatTextView>(R.id.stake_name_text_view)

        // root and rootContainer are the same view.
        return CouponItemBinding(
            rootContainer,
            addingProgressBar,
            constraintButton,
            constraintImageView,
            constraintTextView,
            currentStakeValueTextView,
            extraConditionImageView,
            extraConditionTextView,
            matchDateTextView,
            matchNameTextView,
            previousStakeValueTextView,
            removeButton,
            removeProgressBar,
            rootContainer,
            specialView,
            sportImageView,
            stakeNameTextView
        )
    }

    override fun createViewHolder(binding: ViewBinding): ItemViewHolder<*, *> {
        // The cast holds only for a binding made by this item's createBinding.
        return CouponItemViewHolder(binding as CouponItemBinding)
    }
}
