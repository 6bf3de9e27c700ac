/*
 * Shows one placed single bet as a card with match, event, coefficient and amount details, plus an
 * optional row of up to three actions (sell, QR code, create GIF). Construction reads four flags
 * from XML attributes, inflates the layout and wraps each action area in a ControlsHolder.
 * bindPlacedBet fills the texts, icon and result styling from a Bet.Ordinar2 and a
 * PlacedBetUIBundle. The set…Visible methods only change flags, so layoutActions or setLayout must
 * run afterwards for the action row to show them.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.welteza.app.kz.R
import com.welteza.app.model.PlacedBetUIBundle
import com.welteza.app.model.applyView
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.getUiValue
import app.ui.player.ControlsHolder
import databinding.WidgetPlacedOrdinarBetBinding
import app.drive.Bet
import app.common.util.setOnClickAction
import app.common.util.setTextRes
import app.common.util.setTextValue
import app.common.util.setVisible
import app.navigation2.StyleableAttrIds
import java.math.BigDecimal
import com.welteza.app.model.MatchType

/**
 * The default style attribute is the card view style, so inflating without a style still looks
 * like a regular card.
 */
class PlacedOrdinarBet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.cardViewStyle,
) : CardView(context, attrs, defStyleAttr) {

    /**
     * These four flags decide which actions layoutActions treats as active and whether the date,
     * number and live label appear; they stay false unless attributes, edit mode or the setters
     * turn them on.
     */
    private var sellActionEnabled: Boolean = false
    private var qrCodeActionEnabled: Boolean = false
    private var createGifActionEnabled: Boolean = false
    private var showDateAndNumber: Boolean = false
    private val binding: WidgetPlacedOrdinarBetBinding
    private val spacing: Int
    private val sellAction: ControlsHolder
    private val qrCodeAction: ControlsHolder
    private val createGifAction: ControlsHolder

    init {
        if (attrs != null) {
            // The typed array is read by index into StyleableAttrIds.placedOrdinarBet and recycled
            // right after, so the indices must match that array's order.
            context.obtainStyledAttributes(
                attrs, StyleableAttrIds.placedOrdinarBet
            ).apply {
                sellActionEnabled = getBoolean(2, false)
                qrCodeActionEnabled = getBoolean(1, false)
                createGifActionEnabled = getBoolean(0, false)
                showDateAndNumber = getBoolean(3, false)
            }.recycle()
        } else {
            // With no attributes, the layout editor preview turns everything on so every part is
            // visible; at runtime all flags stay false.
            if (isInEditMode) {
                sellActionEnabled = true
                qrCodeActionEnabled = true
                createGifActionEnabled = true
                showDateAndNumber = true
            } else {
                showDateAndNumber = false
            }
        }

        // The layout is inflated into this card itself, which is why the binding is bound to this
        // and not to a new root.
        inflate(context, R.layout.widget_placed_ordinar_bet, this)
        binding = WidgetPlacedOrdinarBetBinding.bind(this)

        val date = binding.dateTextView
        val number = binding.numberTextView
        spacing = resources.getDimensionPixelSize(R.dimen.normalSpace)

        val sellActionControlledView = binding.sellActionView

        val sellActionPlaceholderView = binding.sellActionTextView
        val sellActionImageView = binding.sellActionImageView
        val sellActionEndDividerView = binding.sellActionEndDividerView

        // All three holders share the same reserved size, which fitsWithin presumably measures
        // against when deciding whether labels fit.
        val reservedIconTextSpaceInPx =
            resources.getDimensionPixelSize(R.dimen.placed_bet_action_reserved_size)
        sellAction = ControlsHolder(
            sellActionControlledView,
            sellActionPlaceholderView,
            sellActionImageView,
            sellActionEndDividerView,
            reservedIconTextSpaceInPx
        )

        val qrCodeActionControlledView = binding.qrCodeActionView
        val qrCodeActionPlaceholderView = binding.qrCodeActionTextView
        val qrCodeActionImageView = binding.qrCodeActionImageView
        val qrCodeActionEndDividerView = binding.qrCodeActionEndDividerView

        qrCodeAction = ControlsHolder(
            qrCodeActionControlledView,
            qrCodeActionPlaceholderView,
            qrCodeActionImageView,
            qrCodeActionEndDividerView,
            reservedIconTextSpaceInPx
        )

        val createGifActionControlledView = binding.createGifActionView
        val createGifActionPlaceholderView = binding.createGifActionTextView
        val createGifActionImageView = binding.createGifActionImageView
        // The GIF action has no end divider, so its holder gets null there.
        val createGifActionEndDividerView: View? = null

        createGifAction = ControlsHolder(
            createGifActionControlledView,
            createGifActionPlaceholderView,
            createGifActionImageView,
            createGifActionEndDividerView,
            reservedIconTextSpaceInPx
        )

        // Visibility is fixed here from the flag; bindPlacedBet still sets the texts even when the
        // views are hidden.
        if (showDateAndNumber) {
            date.isVisible = true
            number.isVisible = true
        } else {
            date.isVisible = false
            number.isVisible = false
        }

        // In init the card has not been measured, so width is 0 and, with defaultWidth 0, the
        // available width is 0.
        layoutActions(defaultWidth = 0)
    }

    fun bindPlacedBet(
        numberText: String?, dateText: String?,
        placedBet: Bet.Ordinar2,
        isOrdinarTitle: Boolean,
        placedBetUIBundle: PlacedBetUIBundle,
    ) {
        val betResult = placedBet.betResult
        val event = placedBet.event

        binding.apply {
            dateTextView.setTextValue(dateText)
            numberTextView.setTextValue(numberText)

            betResult.applyView(betResultView)
            betResult.applyView(eventNameTextView)
            betResult.applyView(coefficientTextView)

            // The LIVE label only appears in the mode that shows date and number, and only for
            // live matches.
            if (showDateAndNumber) {
                liveLabelTextView.setVisible(event.match.type == MatchType.LIVE)
            } else {
                liveLabelTextView.setVisible(false)
            }

            val match = event.match
            matchNameTextView.setTextValue(match.name)
            matchNameTextView.setVisible(match.name.isNotBlank())

            val ui = findSportUIModel(match.sport.id)
            sportImageView.setImageResource(ui.iconResId)
            champNameTextView.setTextValue(match.championship.name)

            if (isOrdinarTitle) {
                eventNameTextView.setTextRes(R.string.ordinar_2)
            } else {
                eventNameTextView.setTextValue(event.name)
            }

            // A coefficient of one or less, for example 1.00, clears the text instead of showing
            // it.
            if (event.coefficient.value <= BigDecimal.ONE) {
                coefficientTextView.setTextValue(null)
            } else {
                coefficientTextView.setTextValue(event.coefficient.getUiValue())
            }

            amountValueTextView.setTextValue(placedBetUIBundle.amountValueText)

            toPayValueTextView.setTextValue(placedBetUIBundle.toPayValueText)
            toPayLabelTextView.setTextRes(placedBetUIBundle.toPayLabelResId)
            toPayValueTextView.setVisible(placedBetUIBundle.toPayVisible)
            toPayLabelTextView.setVisible(placedBetUIBundle.toPayVisible)
        }
    }

    fun layoutActions(defaultWidth: Int) {
        // The measured width wins; before measurement a positive defaultWidth is used, and
        // anything else falls back to 0.
        val availableWidth = width.takeIf { it > 0 } ?: defaultWidth.takeIf { i -> i > 0 } ?: 0

        val activeActions = mutableListOf<ControlsHolder>()
        val inactiveActions = mutableListOf<ControlsHolder>()

        if (sellActionEnabled) activeActions += sellAction else inactiveActions += sellAction
        if (qrCodeActionEnabled) activeActions += qrCodeAction else inactiveActions += qrCodeAction
        if (createGifActionEnabled) activeActions += createGifAction else inactiveActions += createGifAction

        // With nothing enabled, the top divider and every action are hidden and no width math
        // runs.
        if (activeActions.isEmpty()) {
            binding.actionsTopDividerView.isVisible = false
            inactiveActions.forEach { it.hide() }
            return
        }

        binding.actionsTopDividerView.isVisible = true

        // One spacing is taken off before splitting; e.g. width 1000, spacing 40 and three active
        // actions give (1000 - 40) / 3 = 320 px each.
        val maxPerAction = if (availableWidth <= 0) 0 else (availableWidth - spacing) / activeActions.size
        // Labels are all or nothing: if any single active action does not fit, every action is
        // shown without its text.
        val canShowTextAndIconInEach = activeActions.all { it.fitsWithin(maxPerAction) }
        // Separators go after every active action except the last, so three actions get separators
        // on indices 0 and 1, and a lone action gets none.
        val needDivider = activeActions.size != 1

        activeActions.forEachIndexed { index, action ->
            action.show(
                label = canShowTextAndIconInEach,
                separator = needDivider && index != activeActions.lastIndex,
            )
        }

        inactiveActions.forEach { action -> action.hide() }
    }

    /**
     * The click is set on the card root; the action buttons have their own handlers below.
     */
    fun setClick(action: () -> Unit) {
        binding.root.setOnClickAction { action() }
    }

    fun setSellButtonClick(action: () -> Unit) {
        binding.sellActionView.setOnClickAction { action() }
    }

    fun setQrCodeButtonClick(action: () -> Unit) {
        binding.qrCodeActionView.setOnClickAction { action() }
    }

    fun setCreateGifButtonClick(action: () -> Unit) {
        binding.createGifActionView.setOnClickAction { action() }
    }

    /**
     * Only updates the flag; call layoutActions or setLayout to apply it.
     */
    fun setSellVisible(visible: Boolean) {
        sellActionEnabled = visible
    }

    fun setQrCodeVisible(visible: Boolean) {
        qrCodeActionEnabled = visible
    }

    fun setCreateGifVisible(visible: Boolean) {
        createGifActionEnabled = visible
    }

    /** Lays the actions out again; [defaultWidth] counts until the card is measured. */
    fun setLayout(defaultWidth: Int) = layoutActions(defaultWidth)
}
