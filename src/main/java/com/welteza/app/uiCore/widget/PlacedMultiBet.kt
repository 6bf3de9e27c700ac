/*
 * Shows one placed multi-event bet as a card. Styled attributes, or the IDE preview, decide which
 * of the three actions (sell, repeat, create GIF) and which detail views start out visible. The
 * layout is then inflated and bound, and each action's views are wrapped in a ControlsHolder.
 * Callers fill the card with bindPlacedBet and attach click callbacks. The visibility setters only
 * store flags, which take effect the next time layoutActions or setLayout splits the width among
 * the visible actions.
 */
package com.welteza.app.uiCore.widget

import app.ui.player.ControlsHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.drive.Bet
import com.welteza.app.model.MatchType
import app.drive.extractEvents
import binding.PlacedMultiBetBinding
import com.welteza.app.kz.R
import com.welteza.app.model.PlacedBetUIBundle
import com.welteza.app.model.applyView
import com.welteza.app.model.getUiValue
import java.math.BigDecimal
import app.navigation2.StyleableAttrIds
import app.common.util.applyText
import app.common.util.applyTextRes
import app.common.util.setOnClickAction
import app.common.util.setVisible

class PlacedMultiBet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Visibility flags for the three actions. Only layoutActions reads them, so a change made
     * through a setter needs a later layout call.
     */
    private var sellVisible = false
    private var repeatVisible = false
    private var createGifVisible = false
    /**
     * Fixed at construction. It shows or hides the date and number views and gates the live label.
     */
    private val showDetails: Boolean
    private val binding: PlacedMultiBetBinding
    private val actionSpacing: Int
    private val sellAction: ControlsHolder
    private val repeatAction: ControlsHolder
    private val createGifAction: ControlsHolder

    init {
        val hasElevation: Boolean
        if (attrs != null) {
            // The indices passed to getBoolean are positions within the
            // StyleableAttrIds.PlacedMultiBet array, so they must stay in step with its order.
            val viewAttrs = context.obtainStyledAttributes(attrs, StyleableAttrIds.PlacedMultiBet)
            sellVisible = viewAttrs.getBoolean(3, false)
            repeatVisible = viewAttrs.getBoolean(2, false)
            createGifVisible = viewAttrs.getBoolean(1, false)
            showDetails = viewAttrs.getBoolean(4, false)
            hasElevation = viewAttrs.getBoolean(0, false)
            // Every read has to come before recycle, because the TypedArray must not be used after
            // it.
            viewAttrs.recycle()
        } else {
            if (isInEditMode) { // only in the IDE's preview
                sellVisible = true
                repeatVisible = true
                createGifVisible = true
                showDetails = true
            } else {
                showDetails = false
            }
            hasElevation = false
        }

        // The layout is inflated into this view itself, which is why the binding is bound to this.
        inflate(context, R.layout.widget_placed_multi_bet, this)
        binding = PlacedMultiBetBinding.bind(this)

        if (hasElevation) {
            with(binding) {
                cardView.cardElevation = 0f
                crutch1View.cardElevation = 0f
                crutch3View.cardElevation = 0f
            }
        }

        // The spacing is subtracted once from the total width before it is divided among the
        // visible actions.
        actionSpacing = resources.getDimensionPixelSize(R.dimen.normalSpace)
        val actionSizeReserved = resources.getDimensionPixelSize(R.dimen.placed_bet_action_reserved_size)
        sellAction = ControlsHolder(
            binding.sellActionView, binding.sellActionTextView,
            binding.sellActionImageView, binding.sellActionEndDividerView,
            actionSizeReserved
        )
        repeatAction = ControlsHolder(
            binding.repeatActionView, binding.repeatActionTextView,
            binding.repeatActionImageView, binding.repeatActionEndDividerView,
            actionSizeReserved
        )
        // This action gets no end divider. It comes last in the list built by layoutActions, so
        // whenever it is visible it is the last visible action and is never asked for a separator.
        createGifAction = ControlsHolder(
            binding.createGifActionView, binding.createGifActionTextView,
            binding.createGifActionImageView, null,
            actionSizeReserved
        )

        if (showDetails) {
            binding.dateTextView.visibility = View.VISIBLE
            binding.numberTextView.visibility = View.VISIBLE
        } else {
            binding.dateTextView.visibility = View.GONE
            binding.numberTextView.visibility = View.GONE
        }
        // This first pass runs before measurement, with both width and argument at 0, so every
        // action's share is 0.
        layoutActions(0)
    }

    fun bindPlacedBet(number: String?, betTime: String?, placedBet: Bet, placedBetUIBundle: PlacedBetUIBundle) {
        val d = binding
        d.numberTextView.applyText(number)
        d.dateTextView.applyText(betTime)
        val liveTextView = d.liveLabelTextView
        if (showDetails) {
            // The live label appears only when showDetails is set and at least one extracted event
            // has a LIVE match. An empty event list hides it.
            val hasLive = placedBet.extractEvents().any { eventUIData ->
                eventUIData.match.type == MatchType.LIVE
            }
            liveTextView.setVisible(hasLive)
        } else {
            liveTextView.setVisible(false)
        }
        val betResult = placedBet.betResult
        // The same bet result styles the result, name and coefficient views.
        betResult.applyView(d.betResultView)
        betResult.applyView(d.eventNameTextView)
        betResult.applyView(d.coefficientTextView)
        when (placedBet) {
            is Bet.Express2 -> {
                d.eventNameTextView.applyText("${resources.getString(R.string.express)} (${placedBet.events.size})")
                when {
                    // A coefficient of 1 or below is blanked by passing null. For example, 1.00
                    // shows nothing, while 2.35 shows its UI value.
                    placedBet.coefficient.valueBigDecimal <= BigDecimal.ONE -> d.coefficientTextView.applyText(null)
                    else -> d.coefficientTextView.applyText(placedBet.coefficient.getUiValue())
                }
            }
            is Bet.System -> {
                val k = placedBet.k
                val n = placedBet.n
                // Builds the system string followed by " (k part n)". For example, k=2 and n=3
                // give "<system> (2 <part> 3)".
                d.eventNameTextView.applyText(buildString {
                    append(resources.getString(R.string.system))
                    append(" (")
                    append(k)
                    append(" ")
                    append(resources.getString(R.string.history_system_event_name_part))
                    append(" ")
                    append(n)
                    append(")")
                })
                d.coefficientTextView.applyText(null)
            }
            else -> {
                d.eventNameTextView.applyText(null)
                d.coefficientTextView.applyText(null)
            }
        }
        d.amountValueTextView.applyText(placedBetUIBundle.amountValueText)
        d.toPayValueTextView.applyText(placedBetUIBundle.toPayValueText)
        d.toPayLabelTextView.applyTextRes(placedBetUIBundle.toPayLabelResId)
        // A single flag drives both the label and the value, so they always appear or vanish
        // together.
        d.toPayValueTextView.setVisible(placedBetUIBundle.toPayVisible)
        d.toPayLabelTextView.setVisible(placedBetUIBundle.toPayVisible)
    }

    // Shares the available width between the visible action buttons and hides the rest.
    fun layoutActions(containerWidth: Int) {
        // The measured width wins. The argument counts only while width is 0 or less, and the
        // result is 0 when neither is positive.
        val containerWidthInner = width.takeIf { it > 0 } ?: containerWidth.takeIf { it > 0 } ?: 0
        // The order is fixed as sell, repeat, createGif, and partition keeps that order in both
        // lists.
        val (visibleActions, hiddenActions) = listOf(
            sellAction to sellVisible,
            repeatAction to repeatVisible,
            createGifAction to createGifVisible
        ).partition { it.second }
        // With no visible action, the top divider is hidden as well.
        if (visibleActions.isEmpty()) {
            binding.actionsTopDividerView.isGone = true
            for ((hiddenAction, _) in hiddenActions) {
                hiddenAction.hide()
            }
            return
        }
        binding.actionsTopDividerView.isVisible = true
        // For example, a width of 1000, spacing of 32 and three visible actions give (1000 − 32) /
        // 3 = 322 per action.
        val sizeForEach = when {
            containerWidthInner <= 0 -> 0
            else -> (containerWidthInner - actionSpacing) / visibleActions.size
        }
        // label is true only if fitsWithin passes for every visible action at this share. A share
        // of 0 is still checked.
        val needsWrap = visibleActions.all { (action, _) -> action.fitsWithin(sizeForEach) }
        val multipleVisible = visibleActions.size != 1
        for ((index, pair) in visibleActions.withIndex()) {
            val (action, _) = pair
            action.show(
                label = needsWrap,
                separator = multipleVisible && index != visibleActions.lastIndex,
            )
        }
        for ((action, _) in hiddenActions) {
            action.hide()
        }
    }

    fun setClick(action: () -> Unit) {
        binding.cardView.setOnClickAction {
            action()
        }
    }

    fun setCreateGifButtonClick(action: () -> Unit) {
        with(binding) { createGifActionView.setOnClickAction { action() } }
    }

    fun setRepeatButtonClick(action: () -> Unit) {
        with(binding) { repeatActionView.setOnClickAction { action() } }
    }

    /**
     * Only the sell action view gets this callback; the card click is set separately through
     * setClick.
     */
    fun setSellButtonClick(action: () -> Unit) {
        with(binding) { sellActionView.setOnClickAction { action() } }
    }

    /**
     * This stores the flag and nothing more. Call layoutActions or setLayout afterwards to apply
     * it.
     */
    fun setSellVisible(visible: Boolean) {
        sellVisible = visible
    }

    fun setRepeatVisible(visible: Boolean) {
        repeatVisible = visible
    }

    fun setCreateGifVisible(visible: Boolean) {
        createGifVisible = visible
    }

    /** Lays the actions out again; [containerWidth] counts until the card is measured. */
    fun setLayout(containerWidth: Int) = layoutActions(containerWidth)
}
