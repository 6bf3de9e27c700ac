/*
 * Binds one coupon row. The row's BackgroundType picks its shape, and its CouponItemState decides
 * which progress indicator and remove control appear. Each state also decides whether the sport
 * icon, date, match, stake name, constraint badge and coefficients are filled and enabled. bind
 * stores the item and the CouponActions payload in fields, and the click listeners set up once in
 * init act on whatever was bound last; before the first bind both are null and taps do nothing.
 * bindStake returns whether the item's constraints allow interaction. stakeText and lastImageState
 * cache the last stake label so the spanned text is rebuilt only on change, and unbind clears
 * them.
 */
package app.coupon4

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import adapter.ItemViewHolder
import adapter.key
import app.binding.CouponItemBinding
import app.common.util.getHolderContext
import app.common.util.getHolderResources
import app.common.util.getHolderString
import app.common.util.isRemovable
import app.common.util.setImageRes
import app.common.util.setOnClickAction
import app.common.util.setPaddings
import app.common.util.setViewClickable
import app.common.util.setViewEnabled
import app.common.util.updateText
import app.common.util.visible
import app.coupon.CouponActions
import com.welteza.app.model.BackgroundType
import app.coupon2.CouponRowItem
import com.welteza.app.model.CouponType
import app.ui.card.RelativeDateFormatter
import com.welteza.app.kz.R
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponItemConstraints
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.uiValue
import java.util.HashMap

/**
 * Short aliases over generated binding fields, so a renamed layout id for these views changes in
 * one place.
 */
private val CouponItemBinding.contentContainer get() = rootContainer
private val CouponItemBinding.constraintContainer get() = constraintButton
private val CouponItemBinding.stakeActionView get() = removeButton
private val CouponItemBinding.addingProgressView get() = addingProgressBar
private val CouponItemBinding.deletingProgressView get() = removeProgressBar
private val CouponItemBinding.dateTextView get() = matchDateTextView
private val CouponItemBinding.coefficientTextView get() = currentStakeValueTextView
private val CouponItemBinding.previousCoefficientTextView get() = previousStakeValueTextView
private val CouponItemBinding.specialBackgroundView get() = specialView
private val CouponItemBinding.specialTextView get() = extraConditionTextView
private val CouponItemBinding.specialIconView get() = extraConditionImageView

class CouponItemViewHolder(binding: CouponItemBinding) :
    ItemViewHolder<CouponRowItem, CouponItemBinding>(binding) {

    /**
     * Resolved on first access and reused for every later bind of this holder.
     */
    private val normalSpaceSize by lazy {
        getHolderContext().resources.getDimensionPixelSize(R.dimen.normalSpace)
    }
    private val thinSpaceSize by lazy {
        getHolderContext().resources.getDimensionPixelSize(R.dimen.thinSpace)
    }
    private val formatter by lazy {
        RelativeDateFormatter(getHolderContext())
    }

    /**
     * Constraint labels are loaded once per holder; bindStake picks one of them for the constraint
     * badge.
     */
    private val linkedText by lazy {
        getHolderString(R.string.coupon_constraint_linked)
    }
    private val ordinarOnlyText by lazy {
        getHolderString(R.string.coupon_constraint_ordinar_only)
    }
    private val unavailableText by lazy {
        getHolderString(R.string.unavailable)
    }

    private val iconSizeSmall by lazy {
        getHolderResources().getDimensionPixelSize(R.dimen.iconSizeSmall)
    }
    /**
     * May be null, in which case highlighted stake names are not redrawn with the icon.
     */
    private val extraIconDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(getHolderContext(), R.drawable.icc_coupon_extra)
    }

    /**
     * Inputs the stake label was last built from; the null start differs from any real pair, so
     * the first bindStake always builds the label.
     */
    private var stakeText: String? = null
    private var lastImageState: Boolean? = null
    /**
     * Last bound row and actions, read by the click listeners below.
     */
    private var item: CouponRowItem? = null
    private var couponActions: CouponActions? = null

    init {
        // Tapping the row toggles the coupon only for Added or Deleting items; taps in the Adding
        // and NotAdded states are dropped.
        binding.contentContainer.setOnClickListener {
            val couponActions = couponActions ?: return@setOnClickListener
            val item = item ?: return@setOnClickListener

            val couponItem = when (val state = item.couponItemState) {
                is CouponItemState.Adding, -> return@setOnClickListener
                is CouponItemState.Added -> state.item
                is CouponItemState.Deleting -> state.item
                is CouponItemState.NotAdded -> return@setOnClickListener
            }

            couponActions.onCouponToggled(item.couponType, couponItem)
        }
        // The constraint badge forwards to the same toggle as the row itself, under the same state
        // rules.
        setOnClickAction(binding.constraintContainer) {
            val couponActions = couponActions ?: return@setOnClickAction
            val item = item ?: return@setOnClickAction

            val couponItem = when (val state = item.couponItemState) {
                is CouponItemState.Adding, -> return@setOnClickAction
                is CouponItemState.Added -> state.item
                is CouponItemState.Deleting -> state.item
                is CouponItemState.NotAdded -> return@setOnClickAction
            }

            couponActions.onCouponToggled(item.couponType, couponItem)
        }
        // The remove button reports a selection only in the Added state; in every other state
        // couponItem is null and nothing is called.
        setOnClickAction(binding.stakeActionView) {
            val couponActions = couponActions ?: return@setOnClickAction
            val item = item ?: return@setOnClickAction

            val couponItem: CouponItem? = when (val state = item.couponItemState) {
                is CouponItemState.NotAdded -> null
                is CouponItemState.Added -> state.item
                is CouponItemState.Adding, is CouponItemState.Deleting -> null
            }

            if (couponItem != null) {
                couponActions.onCouponSelected(couponItem)
            }
        }
        // Strike-through is OR-ed into the existing paint flags once, since every bind reuses this
        // same text view.
        binding.previousCoefficientTextView.paintFlags =
            binding.previousCoefficientTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun bind(item: CouponRowItem, payload: Any?, payloads: HashMap<Any, Any>) {
        // A newer row stored in payloads under this item's key replaces the passed item, and that
        // newer row is what the click listeners later see.
        val payloadItem = payloads[item.key] as? CouponRowItem
        val item = payloadItem ?: item

        // A payload that is not a CouponActions clears the actions, which silences every click
        // listener until a later bind supplies them.
        couponActions = payload as? CouponActions
        this.item = item

        // Vertical padding goes only on outer edges: FULL gets thinSpace top and bottom, TOP only
        // top, MIDDLE none and BOTTOM only bottom. In a TOP, MIDDLE, BOTTOM run, only the first
        // and last rows get spacing. The special overlay gets a matching shape.
        when (item.backgroundType) {
            BackgroundType.FULL -> {
                binding.contentContainer.setPaddings(
                    start = normalSpaceSize, top = thinSpaceSize,
                    end = normalSpaceSize, bottom = thinSpaceSize,
                )
                binding.contentContainer.setBackgroundResource(R.drawable.background_coupon_item_full)
                binding.specialBackgroundView.setBackgroundResource(R.drawable.background_coupon_item_special_full)
            }
            BackgroundType.TOP -> {
                binding.contentContainer.setPaddings(
                    start = normalSpaceSize, top = thinSpaceSize,
                    end = normalSpaceSize, bottom = 0,
                )
                binding.contentContainer.setBackgroundResource(R.drawable.background_coupon_item_top)
                binding.specialBackgroundView.setBackgroundResource(R.drawable.background_coupon_item_top_2)
            }
            BackgroundType.MIDDLE -> {
                binding.contentContainer.setPaddings(
                    start = normalSpaceSize, top = 0,
                    end = normalSpaceSize, bottom = 0,
                )
                binding.contentContainer.setBackgroundResource(R.drawable.background_coupon_item_middle)
                binding.specialBackgroundView.setBackgroundResource(R.drawable.background_coupon_item_special_middle)
            }
            BackgroundType.BOTTOM -> {
                binding.contentContainer.setPaddings(
                    start = normalSpaceSize, top = 0,
                    end = normalSpaceSize, bottom = thinSpaceSize,
                )
                binding.contentContainer.setBackgroundResource(R.drawable.background_coupon_item_bottom)
                binding.specialBackgroundView.setBackgroundResource(R.drawable.background_coupon_item_special_bottom)
            }
        }

        // The value of this when enables or greys the content views: NotAdded gives true, Adding
        // forces false, and Added and Deleting take bindStake's constraint result.
        val isStakeEnabled: Boolean = when (val couponItemState = item.couponItemState) {
            is CouponItemState.NotAdded -> {
                binding.stakeActionView.visible = false

                // With no coupon item the content is blanked and stakeText reset, so the next
                // bindStake rebuilds the stake label.
                binding.sportImageView.setImageDrawable(null)
                binding.dateTextView.updateText(null)
                binding.matchNameTextView.updateText(null)
                binding.stakeNameTextView.updateText(null)
                stakeText = null

                binding.deletingProgressView.visible = false
                binding.addingProgressView.visible = false
                // Hiding the container also hides any badge left from an earlier bind, since
                // bindStake does not run in this state.
                binding.constraintContainer.visible = false

                binding.coefficientTextView.setViewEnabled(true)

                // enabled
                true
            }
            is CouponItemState.Adding -> {
                val couponItem = couponItemState.item

                binding.stakeActionView.visible = false
                binding.deletingProgressView.visible = false

                binding.addingProgressView.visible = true

                // bindStake still fills the content, but its constraint result is dropped so the
                // row stays disabled while adding.
                bindStake(couponItem, item)

                // disabled while adding
                false
            }
            is CouponItemState.Added -> {
                val couponItem = couponItemState.item

                binding.stakeActionView.visible = true
                binding.deletingProgressView.visible = false

                binding.addingProgressView.visible = false

                // Its result is the branch value, for example false for an ORDINAR coupon whose
                // forOrdinar is LOCAL.
                bindStake(couponItem, item)
            }
            is CouponItemState.Deleting -> {
                val couponItem = couponItemState.item

                binding.stakeActionView.visible = false
                binding.deletingProgressView.visible = true

                binding.addingProgressView.visible = false

                bindStake(couponItem, item)
            }
        }

        // The single isStakeEnabled flag drives clickability and the enabled look of every content
        // view together.
        binding.contentContainer.isRemovable = item.isRemovable
        binding.contentContainer.setViewClickable(isStakeEnabled)

        binding.sportImageView.setViewEnabled(isStakeEnabled)
        binding.dateTextView.setViewEnabled(isStakeEnabled)

        binding.stakeNameTextView.setViewEnabled(isStakeEnabled)

        binding.matchNameTextView.setViewEnabled(isStakeEnabled)

        binding.coefficientTextView.setViewEnabled(isStakeEnabled)

        binding.previousCoefficientTextView.setViewEnabled(isStakeEnabled)

        // The special background shows for special items, together with the special text and
        // icon.
        binding.specialBackgroundView.visible = item.isSpecial

        binding.specialTextView.visible = item.isSpecial
        binding.specialIconView.visible = item.isSpecial

        // Both coefficients are formatted with the same removeVisible flag; the struck-through
        // previous value shows only when changeDirection is not NOTHING.
        val coefficientChanges = item.coefficientsChanges
        val removeVisible = item.isRemoveVisible
        binding.coefficientTextView.updateText(
            coefficientChanges.currentCoefficient.uiValue(removeVisible)
        )
        binding.previousCoefficientTextView.updateText(
            coefficientChanges.previousCoefficient.uiValue(removeVisible)
        )
        binding.previousCoefficientTextView.visible =
            coefficientChanges.changeDirection != ChangeDirection.NOTHING
    }

    /**
     * Clearing the cache makes the next bind of this reused holder rebuild the stake label even
     * when the name is unchanged.
     */
    override fun unbind() {
        stakeText = null
        lastImageState = null
    }

    // returns whether the stake can be interacted with under the item's constraints
    private fun bindStake(
        couponItem: CouponItem,
        couponItem2: CouponRowItem,
    ): Boolean {
        // Sport, date and match name are rewritten on every call; only the stake label below is
        // cached.
        val sport = findSportUIModel(couponItem.match.sport.id)

        binding.sportImageView.setImageRes(sport.iconResId)
        binding.dateTextView.updateText(formatter.format(couponItem.match.date))
        binding.matchNameTextView.updateText(couponItem.match.name)

        val newStakeText = couponItem.stake.name.value
        val stakeTextView = binding.stakeNameTextView
        // the stake text is rebuilt only when its name or highlight changed
        if (newStakeText != stakeText || couponItem2.isHighlighted != lastImageState) {
            stakeText = newStakeText
            lastImageState = couponItem2.isHighlighted

            // Plain text when not highlighted; otherwise the name is followed by a space and a
            // placeholder token that an ImageSpan draws as the icon.
            if (!couponItem2.isHighlighted) {
                stakeTextView.updateText(newStakeText)
            } else {
                // If the drawable is null the cache fields are already updated, so the label keeps
                // its earlier text until the name or highlight changes.
                val extraIconDrawable = extraIconDrawable
                if (extraIconDrawable != null) {
                    // ImageSpan draws the drawable at its bounds, which are set here to
                    // iconSizeSmall square.
                    extraIconDrawable.setBounds(0, 0, iconSizeSmall, iconSizeSmall)

                    val hackString = "{image_placeholder}"
                    val finalString = "$newStakeText {image_placeholder}"
                    val imageSpan = ImageSpan(extraIconDrawable)
                    val stringToImg = SpannableString(finalString)
                    // indexOf finds the first placeholder. For the name "Win 1" the string is "Win
                    // 1 {image_placeholder}", pos is 6, and the span covers 6 until 25, the
                    // 19-character token.
                    val pos = finalString.indexOf(hackString)
                    stringToImg.setSpan(
                        imageSpan,
                        pos,
                        pos + hackString.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    stakeTextView.updateText(stringToImg)
                }
            }

        }

        // ORDINAR reads forOrdinar, while EXPRESS and SYSTEM read forMulti. Every case except
        // NOTHING shows the badge and returns false; NOTHING hides and clears it and returns true.
        val couponItemConstraints = couponItem.constraints
        val stakeIsEnabled = when (couponItem2.couponType) {
            CouponType.ORDINAR -> {
                when (couponItemConstraints.forOrdinar) {
                    // LOCAL and CLOSED render the same: lock icon with the unavailable text.
                    CouponItemConstraints.ForOrdinar.LOCAL -> {
                        binding.constraintContainer.visible = true

                        binding.constraintTextView.updateText(unavailableText)
                        binding.constraintTextView.visible = true

                        binding.constraintImageView.visible = true
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_lock)

                        false
                    }
                    CouponItemConstraints.ForOrdinar.CLOSED -> {
                        binding.constraintContainer.visible = true

                        binding.constraintTextView.updateText(unavailableText)
                        binding.constraintTextView.visible = true

                        binding.constraintImageView.visible = true
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_lock)

                        false
                    }
                    CouponItemConstraints.ForOrdinar.NOTHING -> {
                        binding.constraintContainer.visible = false

                        binding.constraintTextView.updateText(null)
                        binding.constraintTextView.visible = false

                        binding.constraintImageView.visible = false
                        binding.constraintImageView.setImageDrawable(null)

                        true
                    }
                }
            }
            CouponType.EXPRESS, CouponType.SYSTEM -> {
                when (couponItemConstraints.forMulti) {
                    CouponItemConstraints.ForMulti.LOCAL -> {
                        binding.constraintContainer.visible = true

                        binding.constraintTextView.updateText(unavailableText)
                        binding.constraintTextView.visible = true

                        binding.constraintImageView.visible = true
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_lock)

                        false
                    }
                    // LINKED alone uses the link icon with linkedText; ORDINAR_ONLY uses the info
                    // icon with ordinarOnlyText; LOCAL, CLOSED and LIVE_LINE_CASE share the lock.
                    CouponItemConstraints.ForMulti.LINKED -> {
                        binding.constraintContainer.visible = true

                        binding.constraintTextView.updateText(linkedText)
                        binding.constraintTextView.visible = true

                        binding.constraintImageView.visible = true
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_link)

                        false
                    }
                    CouponItemConstraints.ForMulti.CLOSED -> {
                        binding.constraintContainer.visible = true

                        binding.constraintTextView.updateText(unavailableText)
                        binding.constraintTextView.visible = true

                        binding.constraintImageView.visible = true
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_lock)

                        false
                    }
                    CouponItemConstraints.ForMulti.NOTHING -> {
                        binding.constraintContainer.visible = false

                        binding.constraintTextView.updateText(null)
                        binding.constraintTextView.visible = false

                        binding.constraintImageView.visible = false
                        binding.constraintImageView.setImageDrawable(null)

                        true
                    }
                    CouponItemConstraints.ForMulti.ORDINAR_ONLY -> {
                        binding.constraintContainer.visible = true

                        binding.constraintTextView.updateText(ordinarOnlyText)
                        binding.constraintTextView.visible = true

                        binding.constraintImageView.visible = true
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_info)

                        false
                    }
                    CouponItemConstraints.ForMulti.LIVE_LINE_CASE -> {
                        binding.constraintContainer.visible = true

                        binding.constraintTextView.updateText(unavailableText)
                        binding.constraintTextView.visible = true

                        binding.constraintImageView.visible = true
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_lock)

                        false
                    }
                }
            }
        }
        return stakeIsEnabled
    }
}
