/*
 * A three-slot stake row built on ConstraintLayout, with left, middle and right slots. Each slot
 * is a StakeItem that wraps the views of that slot from the generated binding. A StakeItem shows a
 * StakeModel's coefficient, its enabled state, a progress spinner, a lock icon and coloring by
 * change direction, and it wires fast-bet clicks to a CouponListener. Assigning model pushes it
 * through StakeItems.render to every slot. On a configuration change the children are inflated
 * again, the items are rebuilt, and the stored model is rendered again, so stakeItems must exist
 * before model is assigned.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StakeRowsBinding
import com.welteza.app.kz.R
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel
import com.welteza.app.model.applyStakeValueTextView
import com.welteza.app.model.uiValue
import app.common.util.ViewUtils.applyText
import app.common.util.applyVisibility
import app.common.util.getColorStateList
import app.common.util.setClickableState
import app.common.util.ViewUtils.setEnabledState
import app.common.util.setVisible
import app.ui.base3.StakeClickHandlers
import app.ui.callbacks2.CouponListener
import com.welteza.app.model.MatchStatus

class VideoStakesView : ConstraintLayout {

    /**
     * There is no constructor that takes only a Context, so any caller must supply an
     * AttributeSet, which may be null; defStyleAttr defaults to 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.widget_video_stakes, this)

        // stakeItems is assigned here, in the constructor body, before any outside code can assign
        // model and trigger its setter.
        val binding = StakeRowsBinding.bind(this)
        stakeItems = createStakeItems(context, binding)
    }

    data class StakesModel(
        val listener: CouponListener?,
        val stakeChanges: StakeChanges,
        val isMiddleVisible: Boolean,
        val leftStake: StakeModel?,
        val rightStake: StakeModel?,
        val middleStake: StakeModel?,
        val useRoundedValue: Boolean
    )

    class StakeItems(
        context: Context,
        val leftStakeItem: StakeItem,
        val rightStakeItem: StakeItem,
        val middleStakeItem: StakeItem,
    ) {
        /**
         * All three items share one set of ColorStateList objects, resolved from the current
         * context each time StakeItems is built; rebuilding after a configuration change therefore
         * picks up colors for the new configuration.
         */
        init {
            val upStateList = context.getColorStateList(R.color.stake_value_text_up_color)
            val downStateList = context.getColorStateList(R.color.stake_value_text_down_color)
            val neutralStateList = ColorStateList.valueOf(Color.WHITE)

            leftStakeItem.upTextColors = upStateList
            leftStakeItem.downTextColors = downStateList
            leftStakeItem.neutralTextColors = neutralStateList

            rightStakeItem.upTextColors = upStateList
            rightStakeItem.downTextColors = downStateList
            rightStakeItem.neutralTextColors = neutralStateList

            middleStakeItem.upTextColors = upStateList
            middleStakeItem.downTextColors = downStateList
            middleStakeItem.neutralTextColors = neutralStateList
        }

        /**
         * Left and right are always rendered as visible; only the middle slot takes its visibility
         * from isMiddleVisible.
         */
        fun render(model: StakesModel) {
            leftStakeItem.render(true, model.leftStake, model.listener, model.stakeChanges, model.useRoundedValue)
            rightStakeItem.render(true, model.rightStake, model.listener, model.stakeChanges, model.useRoundedValue)
            middleStakeItem.render(model.isMiddleVisible, model.middleStake, model.listener, model.stakeChanges, model.useRoundedValue)
        }
    }

    class StakeItem(
        stakeProgressBar: ProgressBar,
        stakeNameTextView: AppCompatTextView,
        stakeValueTextView: AppCompatTextView,
        val stakeValueBackground: View,
        stakeLockImageView: AppCompatImageView,
        val stakeBackground: View,
    ) {
        val progressBar: ProgressBar = stakeProgressBar
        val stakeNameTextView: TextView = stakeNameTextView
        val stakeValueTextView: TextView = stakeValueTextView
        val stakeLockImageView: View = stakeLockImageView

        /**
         * Both callbacks read currentStake and listener when they run, not when they are created.
         * After reset() they do nothing, because the stake is null and listener?. skips the call.
         */
        val fastBetHelper = StakeClickHandlers(
            stakeValueBackground,
            {
                val stake = currentStake
                if (stake != null) {
                    listener?.onStakeChanged(stake)
                }
            },
            { listener?.onCouponCleared() }
        )

        /**
         * These stay null until StakeItems' init fills them in; render then falls back to the text
         * view's current colors.
         */
        var upTextColors: ColorStateList? = null
        var downTextColors: ColorStateList? = null
        var neutralTextColors: ColorStateList? = null
        var currentStake: StakeModel? = null
        var listener: CouponListener? = null

        /**
         * There are three outcomes. A hidden slot hides everything and resets. A visible slot with
         * a null stake shows the lock icon and resets. Any other slot shows the full stake and its
         * state.
         */
        fun render(
            isVisible: Boolean,
            stake: StakeModel?,
            listener: CouponListener?,
            stakeChanges: StakeChanges?,
            useRoundedValue: Boolean
        ) {
            setVisible(stakeBackground, isVisible)
            setVisible(stakeNameTextView, isVisible)
            setVisible(stakeValueTextView, isVisible)
            setVisible(stakeValueBackground, isVisible)
            if (!isVisible) {
                setVisible(stakeLockImageView, false)
                reset()

                return
            }

            if (stake == null) {
                setVisible(stakeLockImageView, true)
                reset()

                return
            }

            setVisible(stakeLockImageView, false)
            currentStake = stake
            this.listener = listener

            // The direction comes from the first change whose apid equals the stake id. For
            // example, a change with apid 7 and direction UP colors stake 7 as UP, while stake 8
            // falls to NOTHING. A null stakeChanges also yields NOTHING.
            val changeDirection = stakeChanges
                ?.changes
                ?.find { it.apid == stake.stake.id }
                ?.changeDirection
                ?: ChangeDirection.NOTHING

            setVisible(stakeBackground, true)
            // The name is enabled by the match status being NORMAL, while the value views are
            // enabled by stake.enabled, so the two can differ.
            setEnabledState(stakeNameTextView, stake.match.status == MatchStatus.NORMAL)
            setEnabledState(stakeValueBackground, stake.enabled)
            applyText(stakeValueTextView, stake.stake.coefficient.uiValue(useRoundedValue))
            setEnabledState(stakeValueTextView, stake.enabled)
            // INVISIBLE rather than GONE keeps the slot's layout size while the text and the
            // spinner swap. With progress true the text is hidden and the spinner is shown; with
            // progress false it is the other way round.
            applyVisibility(if (stake.progress) View.INVISIBLE else View.VISIBLE, stakeValueTextView)

            setVisible(progressBar, true)
            applyVisibility(if (!stake.progress) View.INVISIBLE else View.VISIBLE, progressBar)

            val upColors = this.upTextColors ?: stakeValueTextView.textColors
            val downColors = this.downTextColors ?: stakeValueTextView.textColors
            val neutralColors = this.neutralTextColors ?: stakeValueTextView.textColors

            changeDirection.applyStakeValueTextView(
                stakeValueTextView,
                upColors,
                downColors,
                neutralColors
            )
            fastBetHelper.setFastBetEnabled(stake.canFastBet)
        }

        /**
         * Clearing listener here also stops the fast-bet callbacks from reaching a coupon after
         * the slot is hidden or locked. Visibility is left to the caller.
         */
        fun reset() {
            currentStake = null
            listener = null

            setEnabledState(stakeNameTextView, false)
            setEnabledState(stakeValueBackground, false)
            setClickableState(stakeValueBackground, false)
            applyText(stakeValueTextView, null)
            setEnabledState(stakeValueTextView, false)
            setVisible(progressBar, false)
            fastBetHelper.setFastBetEnabled(false)
        }
    }

    companion object {
        /**
         * The items are passed to StakeItems in the order left, right, middle, which is the
         * constructor's parameter order, not the order they are built in.
         */
        fun createStakeItems(context: Context, binding: StakeRowsBinding): StakeItems {
            val leftStakeItem = StakeItem(
                binding.leftStakeProgress,
                binding.leftStakeNameText,
                binding.leftStakeValueText,
                binding.leftStakeValueBackground,
                binding.leftStakeLockIcon,
                binding.leftStakeBackground
            )
            val middleStakeItem = StakeItem(
                binding.middleStakeProgress,
                binding.middleStakeNameText,
                binding.middleStakeValueText,
                binding.middleStakeValueBackground,
                binding.middleStakeLockIcon,
                binding.middleStakeBackground
            )
            val rightStakeItem = StakeItem(
                binding.rightStakeProgress,
                binding.rightStakeNameText,
                binding.rightStakeValueText,
                binding.rightStakeValueBackground,
                binding.rightStakeLockIcon,
                binding.rightStakeBackground
            )

            return StakeItems(context, leftStakeItem, rightStakeItem, middleStakeItem)
        }
    }

    /**
     * This is replaced whenever the layout is inflated again, so holding a reference to an old
     * StakeItems or StakeItem leaves you with detached views.
     */
    lateinit var stakeItems: StakeItems
    /**
     * The initializer writes the backing field without running the setter, so nothing is rendered
     * until model is first assigned.
     */
    var model: StakesModel = StakesModel(null, StakeChanges(emptyList()), false, null, null, null, false)
        set(value) {
            field = value
            stakeItems.render(value)
        }

    /**
     * Without removeAllViews, inflating again would add a second copy of the children under this
     * layout. Rendering the stored model afterwards restores the text, the states and the listener
     * on the new views.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        // reinflate layout
        removeAllViews()
        inflate(context, R.layout.widget_video_stakes, this)
        val binding = StakeRowsBinding.bind(this)
        stakeItems = createStakeItems(context, binding)

        stakeItems.render(model)
    }
}
