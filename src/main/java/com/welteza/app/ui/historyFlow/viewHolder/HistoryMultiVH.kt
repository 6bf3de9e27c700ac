/*
 * Binds one multi-bet row of the bet history list: stake, date, number, name, express or system
 * summary, a cash-out button and a to-pay amount. onBindViewHolder stores the bound element and
 * the callback's listener roles in fields, then fills each view, with applyCashOut and
 * applyBetResult handling the sell button and the payout row. The listeners set once in init read
 * those fields when clicked, so each rebind redirects them without registering them again. Sharing
 * builds its payload from the texts already shown, so it reflects the last bind.
 */
package com.welteza.app.ui.historyFlow.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.BetResult
import com.welteza.app.model.BetType
import com.welteza.app.model.CashOut
import com.welteza.app.model.HistoryElement
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.SharingBet
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.model.userCurrencySymbol
import com.welteza.app.model.userRounder
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.other.findBonusCalcLogic
import com.welteza.app.ui.common.event.ShareHistoryEvents
import com.welteza.app.ui.common.other.ShareHistoryResolver
import com.welteza.app.ui.historyFlow.event.HistorySellClick
import com.welteza.app.ui.historyFlow.event.OpenHistoryEventsClick
import com.welteza.app.ui.historyFlow.item.HistoryMultiItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.createFullDateTimeFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.formatMoney
import com.welteza.app.util.getBigDecimalOrNull
import com.welteza.app.util.getFloatOrDefault
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HistoryMultiVH(view: View) : FlexibleViewHolder<HistoryMultiItem>(view), KoinComponent {

    private val olimpAppEnvironment: OlimpAppEnvironment by inject()
    private val remoteSettingsGetter: RemoteSettingsGetter by inject()
    private val sdf = createFullDateTimeFormatter()
    /**
     * Null until the first bind; until then, taps on the row or the sell button do nothing.
     */
    private var historyElement: HistoryElement? = null
    private val number: TextView = view.findViewById(com.welteza.app.kz.R.id.history_number)
    private val date: TextView = view.findViewById(R.id.history_bet_date)
    private val betSellButton: View = view.findViewById(R.id.history_bet_sell_button)
    private val betSellButtonText: TextView = view.findViewById(R.id.history_bet_sell_button_text)
    private val betSellButtonIcon: View = view.findViewById(R.id.history_bet_sell_button_icon)
    private val multiName: TextView = view.findViewById(R.id.history_multi_name)
    private val amountValue: TextView = view.findViewById(R.id.history_amount_value)
    private val amountLabel: TextView = view.findViewById(R.id.history_amount_label)
    private val toPayValue: TextView = view.findViewById(R.id.history_to_pay_value)
    private val toPayLabel: TextView = view.findViewById(R.id.history_to_pay_label)
    private val resultView: View = view.findViewById(R.id.history_result)
    private val eventName: TextView = view.findViewById(R.id.history_event_name)
    private val eventValue: TextView = view.findViewById(R.id.history_event_value)
    private val shareButton: View = view.findViewById(R.id.history_share_button)

    /**
     * These three are cast from the bind callback on every bind, so each is null when the callback
     * does not implement that interface, and the matching click is then silently ignored.
     */
    private var openHistoryEventsClick: OpenHistoryEventsClick? = null
    private var historySellClick: HistorySellClick? = null
    private var shareHistoryEvents: ShareHistoryEvents? = null

    init {
        itemView.setDebounceOnClickListener {
            historyElement?.let { openHistoryEventsClick?.openHistoryEvents(it) }
        }

        betSellButton.setDebounceOnClickListener {
            historyElement?.let { historySellClick?.sellStakeClicked(it) }
        }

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
            // The long click is consumed only when sharing ran, so the normal click doesn't follow
            // it.
            shared
        }
    }

    /**
     * With nothing bound, the settings are asked about a null result.
     */
    private fun canShare(): Boolean {
        val gifSettings = remoteSettingsGetter.gifSettings
        return gifSettings.canShare(historyElement?.betResult)
    }

    /**
     * Reads the texts back from the views rather than from the model, so it must run after
     * onBindViewHolder has filled them; the shared card then matches the row on screen.
     */
    private fun formShareHistory(): SharingBet {
        return SharingBet(
            sportId = null,
            betResult = historyElement?.betResult,
            top1Text = multiName.text?.toString(),
            top2Text = null,
            top3Text = date.text?.toString(),
            middle1Text = eventName.text?.toString(),
            middle2Text = eventValue.text?.toString(),
            bottom1Text = amountValue.text?.toString(),
            bottom2Text = amountLabel.text?.toString(),
            bottom3Text = toPayValue.text?.toString(),
            bottom4Text = toPayLabel.text?.toString(),
        )
    }

    override fun onBindViewHolder(
        item: HistoryMultiItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A payload stored under the class's default key replaces the adapter's item, so a partial
        // update binds the newer model.
        val finalItem =
            payloads[getDefaultPayloadKey(HistoryMultiItem::class)] as? HistoryMultiItem ?: item
        historyElement = finalItem.history

        openHistoryEventsClick = callback as? OpenHistoryEventsClick
        historySellClick = callback as? HistorySellClick
        shareHistoryEvents = callback as? ShareHistoryEvents

        val betResult = finalItem.history.betResult
        // The result is applied to the result view and both event texts.
        betResult.applyForView(resultView)
        betResult.applyForView(eventName)
        betResult.applyForView(eventValue)
        applyCashOut(finalItem.history.cashOut)

        applyBetResult(betResult, finalItem.history)

        date.bindText(finalItem.history.date.formatDate(sdf))
        number.bindText("#${finalItem.history.number}")
        multiName.bindText(finalItem.history.name)
        // The stake is shown as the formatted amount plus the user's currency symbol, with the
        // bonus suffix added after a space for bonus bets.
        var amount = "${finalItem.history.amount.formatMoney()} ${olimpAppEnvironment.userCurrencySymbol}"
        if (finalItem.history.isBonus) {
            amount += " " + getStringSafety(R.string.history_amount_value_bonus_suffix)
        }
        amountValue.bindText(amount)

        // Every branch sets both event texts. Rows are recycled, so a branch that left them alone
        // would keep the previous bet's summary.
        when (val betType = finalItem.history.betType) {
            is BetType.Express -> {
                // An express row shows the prefix and the number of bets, with the combined
                // coefficient in fractional or decimal form as the environment says.
                var namePrefix = getStringSafety(R.string.history_express_event_name_prefix)
                namePrefix += " " + betType.betCount
                val value = finalItem.history.expressCoefficient
                    .getValue(olimpAppEnvironment.isFractionalCoefficients())
                eventName.bindText(namePrefix)
                eventValue.bindText(value)
            }

            is BetType.System -> {
                // With k = 2 and n = 3 this gives "2 <part> 3", where the middle word comes from
                // the system name string; the value text is cleared.
                val n = betType.k.toString() + " " + getStringSafety(R.string.history_system_event_name_part) + " " + betType.n.toString()
                eventName.bindText(n)
                eventValue.bindText(null)
            }

            else -> {
                eventName.bindText(null)
                eventValue.bindText(null)
            }
        }

        // Super-express rows are not clickable, so the row tap that opens the events never fires
        // for them.
        itemView.bindClickable(!finalItem.history.isSuperExpress)

        // show share button
        ShareHistoryResolver.bindShareButton(
            gifSettings = remoteSettingsGetter.gifSettings,
            betResult = finalItem.history.betResult,
            shareButton = shareButton
        )
    }

    /**
     * NotAllowed and Sold are handled the same way. Using INVISIBLE rather than gone keeps the
     * button's space in the layout, and the text is cleared so a recycled row shows no old value.
     */
    private fun applyCashOut(cashOut: CashOut) {
        when (cashOut) {
            is CashOut.NotAllowed -> {
                betSellButton.bindClickable(false)
                betSellButton.bindVisibility(View.INVISIBLE)
                betSellButtonText.bindVisibility(View.INVISIBLE)
                betSellButtonIcon.bindVisibility(View.INVISIBLE)

                betSellButtonText.bindText(null)
            }

            is CashOut.Sold -> {
                betSellButton.bindClickable(false)
                betSellButton.bindVisibility(View.INVISIBLE)
                betSellButtonText.bindVisibility(View.INVISIBLE)
                betSellButtonIcon.bindVisibility(View.INVISIBLE)

                betSellButtonText.bindText(null)
            }

            is CashOut.Allowed -> {
                betSellButton.bindClickable(true)
                betSellButton.bindVisibility(View.VISIBLE)
                betSellButtonText.bindVisibility(View.VISIBLE)
                betSellButtonIcon.bindVisibility(View.VISIBLE)

                // Only Allowed carries a value; it is shown as formatted money with the currency
                // symbol.
                val cashOutValueFormatted = cashOut.value.formatMoney()
                val text = "$cashOutValueFormatted ${olimpAppEnvironment.userCurrencySymbol}"
                betSellButtonText.bindText(text)
            }
        }
    }

    /**
     * Works out the to-pay text. For unsettled bets it is a possible win, and for settled bets it
     * is the element's toPay string as given. The row is shown only when that text is a positive
     * number.
     */
    private fun applyBetResult(betResult: BetResult, history: HistoryElement) {
        val amount = history.amount.getBigDecimalOrNull()

        // If the stake can't be parsed as a number, the to-pay row is hidden and cleared, and
        // nothing else is computed.
        if (amount == null) {
            goneToPay()
            toPayValue.bindText(null)
            toPayLabel.bindText(null)
            return
        }

        val userRounder = olimpAppEnvironment.userRounder

        // For an unsettled bet, super-express and single (Ordinar) bets produce an empty string
        // and so hide the row. An express bet multiplies the stake by the raw coefficient, and a
        // system bet uses its stored maximum win.
        val amountStr: String =
            if (betResult == BetResult.NOT_CALCULATED) {
                if (history.isSuperExpress) {
                    ""
                } else {
                    when (val betType = history.betType) {
                        is BetType.Ordinar -> ""
                        is BetType.Express -> {
                            if (history.isBonus) {
                                // Bonus express bets take their win from the bonus logic found by
                                // bonusId instead of a plain multiplication.
                                userRounder.format(
                                    remoteSettingsGetter.infoSettings
                                        .findBonusCalcLogic(history.bonusId)
                                        .calculatePossibleWin(
                                            history.expressCoefficient.originalValue(),
                                            amount
                                        )
                                )
                            } else {
                                // For example, a stake of 100 at a coefficient of 2.5 gives 250,
                                // formatted by the user's rounder.
                                userRounder.format(amount * history.expressCoefficient.originalValue())
                            }
                        }

                        is BetType.System -> userRounder.format(history.maxWinForSystem)
                    }
                }
            } else {
                history.toPay
            }

        // Text that cannot be parsed falls back to 0f and is hidden just like zero or a negative
        // amount, so a toPay of "0" shows no row.
        if (amountStr.isEmpty() || amountStr.getFloatOrDefault(0f) <= 0f) {
            goneToPay()

            toPayValue.bindText(null)
            toPayLabel.bindText(null)
        } else {
            visibleToPay()

            // An unsettled system bet is labelled as maximum winnings; every other case uses the
            // label tied to the bet result.
            if (betResult == BetResult.NOT_CALCULATED && history.betType is BetType.System) {
                toPayLabel.bindText(R.string.max_winnings)
            } else {
                toPayLabel.bindText(betResult.describeStringResId)
            }
            val amountFormatted = amountStr.formatMoney()
            toPayValue.bindText("$amountFormatted ${olimpAppEnvironment.userCurrencySymbol}")
        }
    }

    /**
     * The label and value are always shown or hidden together, so the row never shows one without
     * the other.
     */
    private fun visibleToPay() {
        toPayLabel.bindVisibility(true)
        toPayValue.bindVisibility(true)
    }

    private fun goneToPay() {
        toPayLabel.bindVisibility(false)
        toPayValue.bindVisibility(false)
    }
}
