/*
 * Inflates a card layout, gathers its child views into OrdinarViewBinding, and renders
 * OrdinarViewState snapshots onto them. render compares each section of the new state with the
 * last rendered one and only touches the views whose section changed. Most helper calls report
 * whether they actually altered a view. Those results are counted, and an animated render with at
 * least one counted change ends in a single animateChanges call. The last rendered state is kept
 * as the baseline for the next diff, and a state equal to it returns at once.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import androidx.viewbinding.ViewBindings
import app.binding.OrdinarViewBinding
import com.welteza.app.kz.R
import com.welteza.app.model.UISpace
import app.common.util.animateAlpha
import app.common.util.applyAlpha
import app.common.util.applyVisibilityTo
import app.common.util.animateChanges
import app.common.util.setMarginTop
import app.common.util.updateMarginStart
import app.common.util.updateText
import app.common.util.updateTextColor
import app.common.util.updateTextWrapper
import app.common.util.updateVisibility
import app.ui.card.SpaceSizes
import app.coupon3.OrdinarViewState

class OrdinarView : ConstraintLayout {

    /**
     * SpaceSizes needs the view's context, so it is built on the first render and then reused for
     * every later one.
     */
    private val spacesResolver = lazy { SpaceSizes(context) }

    val binding: OrdinarViewBinding

    private var viewState: OrdinarViewState? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Local helper that fails construction with the resource name of any child ID the layout
        // lacks.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // Inflation must come first; each lookup below both checks that the view is present and
        // casts it to the widget type the binding expects.
        inflate(context, R.layout.widget_ordinar, this)

        val addToCouponButton: LoadingButton =
            ViewBindings.findChildViewById<View>(this, R.id.add_to_coupon_button) as LoadingButton? ?: missingView(R.id.add_to_coupon_button)
        val amountView: AmountView =
            ViewBindings.findChildViewById<View>(this, R.id.amount_view) as AmountView? ?: missingView(R.id.amount_view)
        // Views that must exist in the layout but are not kept in the binding
        ViewBindings.findChildViewById<View>(this, R.id.bold_divider_view) ?: missingView(R.id.bold_divider_view)
        val bonusBalanceButton: BonusBalanceButton =
            ViewBindings.findChildViewById<View>(this, R.id.bonus_balance_button) as BonusBalanceButton? ?: missingView(R.id.bonus_balance_button)
        val bonusBalancesView: BonusBalancesView =
            ViewBindings.findChildViewById<View>(this, R.id.bonus_balances_view) as BonusBalancesView? ?: missingView(R.id.bonus_balances_view)
        val champNameTextView: AppCompatTextView =
            ViewBindings.findChildViewById<View>(this, R.id.champ_name_text_view) as AppCompatTextView? ?: missingView(R.id.champ_name_text_view)
        val coefficientChangedTextView: AppCompatTextView =
            ViewBindings.findChildViewById<View>(this, R.id.coefficient_changed_text_view) as AppCompatTextView?
                ?: missingView(R.id.coefficient_changed_text_view)
        val coefficientChangedView: CoefficientChangedView =
            ViewBindings.findChildViewById<View>(this, R.id.coefficient_changed_view) as CoefficientChangedView?
                ?: missingView(R.id.coefficient_changed_view)
        val constraintImageView: AppCompatImageView =
            ViewBindings.findChildViewById<View>(this, R.id.constraint_image_view) as AppCompatImageView? ?: missingView(R.id.constraint_image_view)
        // Checked only for presence and type, then discarded, like the divider and shadow views.
        ViewBindings.findChildViewById<View>(this, R.id.content) as ConstraintLayout? ?: missingView(R.id.content)
        val currentCoefficientValueTextView: AppCompatTextView =
            ViewBindings.findChildViewById<View>(this, R.id.current_coefficient_value_text_view) as AppCompatTextView?
                ?: missingView(R.id.current_coefficient_value_text_view)
        val matchNameTextView: AppCompatTextView =
            ViewBindings.findChildViewById<View>(this, R.id.match_name_text_view) as AppCompatTextView? ?: missingView(R.id.match_name_text_view)
        val placeBetButton: LoadingButton =
            ViewBindings.findChildViewById<View>(this, R.id.place_bet_button) as LoadingButton? ?: missingView(R.id.place_bet_button)
        val placeBonusBetButton: LoadingButton =
            ViewBindings.findChildViewById<View>(this, R.id.place_bonus_bet_button) as LoadingButton? ?: missingView(R.id.place_bonus_bet_button)
        val possibleWinLabelTextView: AppCompatTextView =
            ViewBindings.findChildViewById<View>(this, R.id.possible_win_label_text_view) as AppCompatTextView?
                ?: missingView(R.id.possible_win_label_text_view)
        val possibleWinValueTextView: AppCompatTextView =
            ViewBindings.findChildViewById<View>(this, R.id.possible_win_value_text_view) as AppCompatTextView?
                ?: missingView(R.id.possible_win_value_text_view)
        val previousCoefficientValueTextView: AppCompatTextView =
            ViewBindings.findChildViewById<View>(this, R.id.previous_coefficient_value_text_view) as AppCompatTextView?
                ?: missingView(R.id.previous_coefficient_value_text_view)
        ViewBindings.findChildViewById<View>(this, R.id.shadow_view_1) ?: missingView(R.id.shadow_view_1)
        ViewBindings.findChildViewById<View>(this, R.id.shadow_view_2) ?: missingView(R.id.shadow_view_2)
        val stakeNameTextView: AppCompatTextView =
            ViewBindings.findChildViewById<View>(this, R.id.stake_name_text_view) as AppCompatTextView? ?: missingView(R.id.stake_name_text_view)

        binding = OrdinarViewBinding(
            this,
            addToCouponButton,
            amountView,
            bonusBalanceButton,
            bonusBalancesView,
            champNameTextView,
            coefficientChangedTextView,
            coefficientChangedView,
            constraintImageView,
            currentCoefficientValueTextView,
            matchNameTextView,
            placeBetButton,
            placeBonusBetButton,
            possibleWinLabelTextView,
            possibleWinValueTextView,
            previousCoefficientValueTextView,
            stakeNameTextView
        )

        val previousView = binding.previousCoefficientValueTextView
        // The previous coefficient is drawn struck through; the flag is set once here, and render
        // only changes that view's text, color and margin.
        previousView.paintFlags = previousView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // A clickable card consumes taps itself, so they do not fall through to the views beneath
        // it.
        isClickable = true
    }

    /**
     * On the first call there is no previous state, so every section compares unequal to null and
     * is applied in full; later calls apply only the sections that differ.
     */
    fun render(viewState: OrdinarViewState, animated: Boolean) {
        val prevViewState = this.viewState
        // Relies on OrdinarViewState equality; an equal state skips all work, including the
        // closing animateChanges.
        if (viewState == prevViewState) return

        // Holds the number of view changes reported by the helpers below; it only decides whether
        // animateChanges runs, not how.
        var needAnimate = 0

        val prevSpaceSizes = spacesResolver.value

        val prevData = prevViewState?.data
        if (viewState.data != prevData) {
            val data = viewState.data
            val textPrevCoefficient = data.previousCoefficientText
            val needShowConstraint = data.isConstraintVisible

            val contentMarginTop: Int
            val constraintImageViewMarginStart: Int
            val previousCoefficientMarginStart: Int
            // The content top margin and the icon start margin depend only on whether the
            // constraint icon is shown. The previous-coefficient start margin depends only on
            // whether its text is non-empty. Example: empty previous text with the icon shown
            // gives a SMALL top margin, a THIN icon start margin and a 0 previous margin.
            if (textPrevCoefficient.isNotEmpty() && needShowConstraint) {
                contentMarginTop = prevSpaceSizes.getPixelSize(UISpace.SMALL)
                constraintImageViewMarginStart = prevSpaceSizes.getPixelSize(UISpace.THIN)
                previousCoefficientMarginStart = prevSpaceSizes.getPixelSize(UISpace.THIN)
            } else if (textPrevCoefficient.isNotEmpty() && needShowConstraint.not()) {
                contentMarginTop = 0
                constraintImageViewMarginStart = 0
                previousCoefficientMarginStart = prevSpaceSizes.getPixelSize(UISpace.THIN)
            } else if (textPrevCoefficient.isEmpty() && needShowConstraint) {
                contentMarginTop = prevSpaceSizes.getPixelSize(UISpace.SMALL)
                constraintImageViewMarginStart = prevSpaceSizes.getPixelSize(UISpace.THIN)
                previousCoefficientMarginStart = 0
            } else {
                contentMarginTop = 0
                constraintImageViewMarginStart = 0
                previousCoefficientMarginStart = 0
            }

            // Each update helper returns true only when it changed the view, so values that stay
            // the same add nothing to needAnimate.
            if(binding.stakeNameTextView.setMarginTop(contentMarginTop)) needAnimate++
            if (binding.constraintImageView.updateMarginStart(constraintImageViewMarginStart)) needAnimate++
            if(binding.constraintImageView.updateVisibility(needShowConstraint)) needAnimate++
            if(binding.coefficientChangedTextView.updateVisibility(data.isCoefficientChangedVisible)) needAnimate++

            val textCurrentCoefficient = data.currentCoefficientText
            val currentCoefficientTextView = binding.currentCoefficientValueTextView
            if (currentCoefficientTextView.updateText(textCurrentCoefficient)) needAnimate++

            val previousCoefficientValueTextView = binding.previousCoefficientValueTextView
            if(previousCoefficientValueTextView.updateText(textPrevCoefficient)) needAnimate++
            if (previousCoefficientValueTextView.updateMarginStart(previousCoefficientMarginStart)) needAnimate++

            if (currentCoefficientTextView.updateTextColor(data.currentCoefficientColor)) needAnimate++
            if (previousCoefficientValueTextView.updateTextColor(data.previousCoefficientColor)) needAnimate++
        }

        val prevButtons = prevViewState?.buttons
        if (viewState.buttons != prevButtons) {
            val buttons = viewState.buttons

            val placeBet = buttons.placeBet
            // Button models are bound with the caller's animated flag and do not feed needAnimate;
            // only the visibility changes below are counted.
            binding.placeBetButton.bindModel(placeBet.model, animated)

            val addToCoupon = buttons.addToCoupon
            binding.addToCouponButton.bindModel(addToCoupon.model, animated)

            val placeBonusBet = buttons.placeBonusBet
            binding.placeBonusBetButton.bindModel(placeBonusBet.model, animated)

            // applyVisibilityTo returns true when the button's visibility actually changed.
            if (placeBet.visibility.applyVisibilityTo(binding.placeBetButton)) needAnimate++
            if (addToCoupon.visibility.applyVisibilityTo(binding.addToCouponButton)) needAnimate++
            if (placeBonusBet.visibility.applyVisibilityTo(binding.placeBonusBetButton)) needAnimate++
        }

        val prevSpecial = prevViewState?.special
        if (viewState.special != prevSpecial) {
            val special = viewState.special

            // The child view handles its own content animation from the flag; only its visibility
            // change is counted here.
            binding.coefficientChangedView.showViewState(special.viewState, animated)
            if (binding.coefficientChangedView.updateVisibility(special.isVisible)) needAnimate++
        }

        val prevMetaData = prevViewState?.metaData
        if (viewState.metaData != prevMetaData) {
            val data = viewState.metaData

            if(binding.matchNameTextView.updateText(data.matchName)) needAnimate++
            if (binding.champNameTextView.updateText(data.champName)) needAnimate++
            if(binding.stakeNameTextView.updateText(data.stakeName)) needAnimate++
        }

        val prevPossibleWin = prevViewState?.possibleWin
        if (viewState.possibleWin != prevPossibleWin) {
            val possibleWin = viewState.possibleWin

            // Label and value are updated separately, so a change to either one counts.
            if (binding.possibleWinLabelTextView.updateTextWrapper(possibleWin.labelTW)) needAnimate++
            if (binding.possibleWinValueTextView.updateTextWrapper(possibleWin.valueTW)) needAnimate++
        }

        val prevAmountViewState = prevViewState?.amountViewState
        if (viewState.amountViewState != prevAmountViewState) {
            // The setViewState result is not counted, so a change only to the amount state never
            // triggers animateChanges.
            binding.amountView.setViewState(viewState.amountViewState)
        }

        val prevBonusBalancesViewState = prevViewState?.bonusBalancesViewState
        if (viewState.bonusBalancesViewState != prevBonusBalancesViewState) {
            // updateItems returns a count rather than a boolean, and that count is added directly
            // to the total.
            needAnimate += binding.bonusBalancesView.updateItems(
                viewState.bonusBalancesViewState,
                animated
            )
        }

        val prevBonusBalanceButtonViewState = prevViewState?.bonusBalanceButtonViewState
        if (viewState.bonusBalanceButtonViewState != prevBonusBalanceButtonViewState) {
            // Like AmountView, this update is not counted toward needAnimate.
            binding.bonusBalanceButton.setViewState(viewState.bonusBalanceButtonViewState)

            // The amount view and the bonus button swap through opposite alphas: with the bonus
            // button visible, the amount fades to 0 and the button to 1, and the reverse
            // otherwise. This runs only when the bonus button's state differs from the last
            // render.
            val coeffAlpha = if (viewState.isBonusBalanceButtonVisible) 0f else 1f
            val bonusAlpha = if (viewState.isBonusBalanceButtonVisible) 1f else 0f

            if (animated) {
                binding.amountView.animateAlpha(coeffAlpha)
                binding.bonusBalanceButton.animateAlpha(bonusAlpha)
            } else {
                binding.amountView.applyAlpha(coeffAlpha)
                binding.bonusBalanceButton.applyAlpha(bonusAlpha)
            }
        }

        // Stored before animating so the new state is the next diff's baseline whether or not an
        // animation runs.
        this.viewState = viewState
        // One transition covers all counted changes; renders that are not animated leave every
        // change applied at once.
        if (animated && needAnimate > 0) animateChanges()
    }

}
