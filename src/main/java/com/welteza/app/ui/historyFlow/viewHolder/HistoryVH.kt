/*
 * Binds one bet-history row in a list: stake, payout, coefficient, cash-out button and share
 * control for a HistoryItem. Taps are sent back to whichever listener interfaces the list callback
 * implements. onBindViewHolder stores the bound HistoryElement and the cast callbacks in fields.
 * The click listeners, set up once in init, read those fields on each tap, so a tap always acts on
 * the most recently bound item. Sharing builds its card from the texts already shown in the views,
 * so it relies on a bind having run first.
 */
package com.welteza.app.ui.historyFlow.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.welteza.app.R
import com.welteza.app.model.BetResult
import com.welteza.app.model.CashOut
import com.welteza.app.model.HistoryElement
import com.welteza.app.model.HistoryEvent
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.SharingBet
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.model.userCurrencySymbol
import com.welteza.app.model.userRounder
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.other.findBonusCalcLogic
import com.welteza.app.ui.common.event.ShareHistoryEvents
import com.welteza.app.ui.common.other.ShareHistoryResolver
import com.welteza.app.ui.historyFlow.event.HistoryEventClick
import com.welteza.app.ui.historyFlow.event.HistorySellClick
import com.welteza.app.ui.historyFlow.item.HistoryItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.createFullDateTimeFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.formatMoney
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindImageView
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.findSportUIModelBySportId
import com.welteza.app.util.getBigDecimalOrNull
import com.welteza.app.util.getFloatOrDefault
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.setDebounceOnClickListener

import java.math.BigDecimal

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Gets the app environment and remote settings through Koin injection; the view lookups run once
 * per holder and are reused across every bind.
 */
class HistoryVH(view: View) : FlexibleViewHolder<HistoryItem>(view), KoinComponent {

    /**
     * These stay null until the first bind, and each click handler does nothing while the field it
     * needs is null.
     */
    private var historyElement: HistoryElement? = null
    private var historySellClick: HistorySellClick? = null
    private var historyEventClick: HistoryEventClick? = null
    private var shareHistoryEvents: ShareHistoryEvents? = null

    private val olimpAppEnvironment by inject<OlimpAppEnvironment>()
    private val remoteSettingsGetter by inject<RemoteSettingsGetter>()
    /**
     * One formatter is created per holder and reused for the date on every bind.
     */
    private val sdf = createFullDateTimeFormatter()

    private val number = view.findViewById<TextView>(com.welteza.app.kz.R.id.history_number)
    private val date = view.findViewById<TextView>(R.id.history_bet_date)
    private val betSellButton = view.findViewById<View>(R.id.history_bet_sell_button)
    private val betSellButtonText = view.findViewById<TextView>(R.id.history_bet_sell_button_text)
    private val betSellButtonIcon = view.findViewById<View>(R.id.history_bet_sell_button_icon)

    private val matchName = view.findViewById<TextView>(R.id.history_match_name)
    private val sportImage = view.findViewById<ImageView>(R.id.history_sport_image)
    private val champName = view.findViewById<TextView>(R.id.history_champ_name)
    private val amountValue = view.findViewById<TextView>(R.id.history_amount_value)
    private val amountLabel = view.findViewById<TextView>(R.id.history_amount_label)
    private val toPayValue = view.findViewById<TextView>(R.id.history_to_pay_value)
    private val toPayLabel = view.findViewById<TextView>(R.id.history_to_pay_label)
    private val resultView = view.findViewById<View>(R.id.history_result)

    private val eventName = view.findViewById<TextView>(R.id.history_event_name)
    private val eventValue = view.findViewById<TextView>(R.id.history_event_value)
    private val liveBadge = view.findViewById<View>(R.id.history_live_icon)
    private val shareButton = view.findViewById<View>(R.id.history_share_button)

    init {
        // A row tap reports only the first event, and only when the element is clickable and the
        // callback implements HistoryEventClick; first() throws if the event list is empty.
        itemView.setDebounceOnClickListener {
            historyElement?.let { history ->
                historyEventClick?.let { listener ->
                    if (history.isClickable.not()) return@setDebounceOnClickListener
                    listener.historyEventClicked(history.events.first())
                }
            }
        }

        // This can only be tapped while the bound CashOut is Allowed, because applyCashOut
        // disables and hides the button in every other case.
        betSellButton.setDebounceOnClickListener {
            historyElement?.let { history ->
                historySellClick?.sellStakeClicked(history)
            }
        }

        // canShare is checked again at tap time against the current gif settings, not the value
        // used when the share button was bound.
        shareButton.setDebounceOnClickListener {
            if (canShare()) {
                shareHistoryEvents?.shareHistoryClicked(formShareHistory())
            }
        }

        itemView.setOnLongClickListener {
            val shared = canShare()
            if (shared) {
                shareHistoryEvents?.shareHistoryClicked(formShareHistory())
            }
            // The long click is consumed only when sharing ran, so the regular click listener
            // does not also fire when the finger is lifted.
            shared
        }
    }

    /**
     * Before any bind the bet result passed here is null, and the gif settings decide what that
     * means.
     */
    private fun canShare(): Boolean {
        val gifSettings = remoteSettingsGetter.gifSettings

        return gifSettings.canShare(historyElement?.betResult)
    }

    /**
     * Every text is read from the bound views, so the share card repeats exactly what the row
     * shows, including formatted money and the currency symbol. Top lines carry championship,
     * match and date; middle lines carry event name and coefficient; bottom lines carry stake and
     * payout with their labels.
     */
    private fun formShareHistory(): SharingBet {
        return SharingBet(
            sportId = historyElement?.events?.firstOrNull()?.sportId,
            betResult = historyElement?.betResult,
            top1Text = champName.text?.toString(),
            top2Text = matchName.text?.toString(),
            top3Text = date.text?.toString(),
            middle1Text = eventName.text?.toString(),
            middle2Text = eventValue.text?.toString(),
            bottom1Text = amountValue.text?.toString(),
            bottom2Text = amountLabel.text?.toString(),
            bottom3Text = toPayValue.text?.toString(),
            bottom4Text = toPayLabel.text?.toString()
        )
    }

    override fun onBindViewHolder(
        item: HistoryItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // a partial update carries the new item under the default payload key
        val item2 = payloads[getDefaultPayloadKey(HistoryItem::class)] as? HistoryItem ?: item

        historyElement = item2.history
        // Safe casts let the callback implement any subset of the three interfaces; a missing one
        // becomes null and its taps are ignored.
        historySellClick = callback as? HistorySellClick
        historyEventClick = callback as? HistoryEventClick
        shareHistoryEvents = callback as? ShareHistoryEvents

        // Only the first event is shown, even when the bet holds several, such as a super express.
        val event = item2.history.events.first()
        val betResult = item2.history.betResult

        // The same bet result is applied to the result indicator and to both event texts.
        betResult.applyForView(resultView)
        betResult.applyForView(eventName)
        betResult.applyForView(eventValue)

        applyCashOut(item2.history.cashOut)
        applyBetResult(betResult, item2.history, event)

        sportImage.bindImageView(findSportUIModelBySportId(event.sportId).iconResId)
        date.bindText(item2.history.date.formatDate(sdf))
        number.bindText("#${item2.history.number}")

        matchName.bindText(event.matchName)
        // An empty match name hides its view instead of leaving a blank line.
        matchName.bindVisibility(event.matchName.isNotEmpty())
        champName.bindText(event.champName)

        amountValue.bindText(
            buildAmountText(amount = item2.history.amount, isBonus = item2.history.isBonus)
        )

        eventName.bindText(event.name)
        // A super express row shows neither the live badge nor a coefficient.
        if (item2.history.isSuperExpress) {
            liveBadge.bindVisibility(false)
            eventValue.bindText(null as CharSequence?)
        } else {
            // The badge appears only for a started match whose bet is still not calculated.
            liveBadge.bindVisibility(event.matchStarted && betResult == BetResult.NOT_CALCULATED)
            // A coefficient of 1 or less is hidden; for example 1.00 gives no text, while 1.85 is
            // shown in decimal or fractional form depending on the environment.
            val coefficientText = if (event.coefficientValue.originalValue() <= BigDecimal.ONE) null
                else event.coefficientValue.getValue(olimpAppEnvironment.isFractionalCoefficients())
            eventValue.bindText(coefficientText)
        }

        // The share button's state is chosen by the resolver from the same gif settings and bet
        // result that canShare uses.
        ShareHistoryResolver.bindShareButton(
            remoteSettingsGetter.gifSettings,
            item2.history.betResult,
            shareButton
        )
    }

    private fun applyCashOut(cashOut: CashOut) {
        // A sold or not-allowed cash-out disables the button and makes it INVISIBLE rather than
        // gone, so it keeps its layout space.
        when (cashOut) {
            is CashOut.NotAllowed, is CashOut.Sold -> {
                betSellButton.bindClickable(false)
                betSellButton.bindVisibility(View.INVISIBLE)
                betSellButtonText.bindVisibility(View.INVISIBLE)
                betSellButtonIcon.bindVisibility(View.INVISIBLE)
                betSellButtonText.bindText(null as CharSequence?)
            }
            is CashOut.Allowed -> {
                betSellButton.bindClickable(true)
                betSellButton.bindVisibility(View.VISIBLE)
                betSellButtonText.bindVisibility(View.VISIBLE)
                betSellButtonIcon.bindVisibility(View.VISIBLE)

                // The cash-out value is formatted like the stake but never gets the bonus suffix.
                val amountText = buildAmountText(cashOut.value, isBonus = false)
                betSellButtonText.bindText(amountText)
            }
        }
    }

    private fun applyBetResult(betResult: BetResult, history: HistoryElement, event: HistoryEvent) {
        // If the stake cannot be parsed, the to-pay row is hidden and its texts are cleared.
        val amount = history.amount.getBigDecimalOrNull() ?: run {
            goneToPay()
            toPayLabel.bindText(null as CharSequence?)
            toPayValue.bindText(null as CharSequence?)
            return
        }
        val userRounder = olimpAppEnvironment.userRounder
        // For an unsettled single bet the payout is estimated. For example, stake "100" at
        // coefficient 1.85 gives 185, passed through userRounder.format. A settled bet uses
        // history.toPay as it stands.
        val toPayAmount = if (betResult == BetResult.NOT_CALCULATED) {
            // An unsettled super express gets an empty string, which hides the payout row further
            // down.
            if (history.isSuperExpress) {
                ""
            } else {
                if (history.isBonus) {
                    // Bonus bets take their possible win from the calculation logic found for the
                    // bet's bonusId, not from a plain multiplication.
                    remoteSettingsGetter.infoSettings
                        .findBonusCalcLogic(history.bonusId)
                        .calculatePossibleWin(
                            event.coefficientValue.originalValue(),
                            amount
                        )
                } else {
                    amount.multiply(event.coefficientValue.originalValue())
                }.let(userRounder::format)
            }
        } else {
            history.toPay
        }
        // The row is hidden for an empty amount, for zero or below, and for text that does not
        // parse, which falls back to 0f. A settled toPay of "0", for example, hides it.
        if (toPayAmount.isEmpty() || toPayAmount.getFloatOrDefault(0f) <= 0f) {
            goneToPay()
            toPayLabel.bindText(null as CharSequence?)
            toPayValue.bindText(null as CharSequence?)
        } else {
            visibleToPay()
            // The label comes from the bet result's own string resource, so it changes with the
            // result.
            toPayLabel.bindText(betResult.describeStringResId)

            val currency = olimpAppEnvironment.userCurrencySymbol
            // Example: "185" is formatted with formatMoney, then a space and the user's currency
            // symbol are appended.
            val text = "${toPayAmount.formatMoney()} $currency"
            toPayValue.bindText(text)
        }
    }

    /**
     * Label and value are always shown together.
     */
    private fun visibleToPay() {
        toPayLabel.bindVisibility(true)
        toPayValue.bindVisibility(true)
    }

    /**
     * Label and value are always hidden together.
     */
    private fun goneToPay() {
        toPayLabel.bindVisibility(false)
        toPayValue.bindVisibility(false)
    }

    /**
     * Example: amount "50" without bonus gives the formatted 50, a space and the currency symbol.
     * A bonus stake also gets a space and the bonus suffix string.
     */
    private fun buildAmountText(amount: String?, isBonus: Boolean): String? {
        val builder = StringBuilder()
        builder.append(amount?.formatMoney())
            .append(" ")
            .append(olimpAppEnvironment.userCurrencySymbol)

        if (isBonus) {
            builder.append(" ")
                .append(getStringSafety(R.string.history_amount_value_bonus_suffix))
        }

        return builder.toString()
    }

}
