/*
 * Binds one event row of a bet history list. bind picks the newest HistoryEventItem from the
 * payload map and stores its event for the click handler installed in init. It then styles the row
 * in this order: divider and footer badge from the bet result, highlight, match date, live marker,
 * sport icon, names, coefficient, and finally backgrounds chosen by the row's position. Tapping
 * the details view sends the last bound event to the ResultCallback taken from callbacks.
 */
package app.ui.history

import app.binding.DetailBinding
import app.common.util.getHolderContext
import app.common.util.setBackgroundRes
import app.common.util.setHighlighted
import app.common.util.setImageResOrHide
import app.common.util.setOnClickAction
import app.common.util.setTextOrHide
import app.common.util.setVisible
import app.drive.Bet
import com.welteza.app.model.BetResult
import com.welteza.app.model.MatchType
import app.history2.HistoryEventItem
import app.ui.callbacks.ResultCallback
import app.ui.card.RelativeDateFormatter
import adapter.ItemViewHolder
import adapter.ListItem
import adapter.key
import com.welteza.app.kz.R
import com.welteza.app.model.BackgroundType
import com.welteza.app.model.applyView
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.getUiValue
import java.math.BigDecimal

class BetResultViewHolder(
    binding: DetailBinding
) : ItemViewHolder<HistoryEventItem, DetailBinding>(
    binding
) {
    /**
     * Built lazily because it needs the holder's context, then reused across binds.
     */
    private val formatter by lazy { RelativeDateFormatter(getHolderContext()) }

    /**
     * Holds the latest bound event so the details click can report it; it is null before the first
     * bind.
     */
    var resultItem: Bet.Event2? = null
    var listener: ResultCallback? = null

    init {
        binding.details.setOnClickAction {
            resultItem?.let {
                listener?.handleEvent(it)
            }
        }
    }

    override fun bind(listItem: ListItem, callbacks: Any?, payloads: HashMap<Any, Any>) {
        var item = listItem as HistoryEventItem
        // A HistoryEventItem stored under the item's key in payloads takes precedence over
        // listItem.
        item = payloads[item.key] as? HistoryEventItem ?: item

        val event = item.event

        resultItem = event

        // Replaced on each bind; if callbacks is not a ResultCallback, it becomes null and taps
        // are ignored.
        listener = callbacks as? ResultCallback

        val betResult = event.betResult

        // The position-based setBackgroundRes at the end of bind also targets the divider, and it
        // runs after this call.
        betResult.applyView(binding.divider)

        binding.footerText.apply {
            // WON_WITH_REFUND and LOSE_WITH_REFUND reuse the green and red backgrounds of WON and LOSE
            // and differ only in their text. SOLD and REFUND share blue, and UNKNOWN and
            // NOT_CALCULATED share gray.
            when (betResult) {
                BetResult.WON -> {
                    setBackgroundResource(R.drawable.background_history_status_green)
                    setText(R.string.history_status_won)
                }
                BetResult.LOSE -> {
                    setBackgroundResource(R.drawable.background_history_status_red)
                    setText(R.string.history_status_lose)
                }
                BetResult.SOLD -> {
                    setBackgroundResource(R.drawable.background_history_status_blue)
                    setText(R.string.history_status_sold)
                }
                BetResult.REFUND -> {
                    setBackgroundResource(R.drawable.background_history_status_blue)
                    setText(R.string.history_status_refund)
                }
                BetResult.UNKNOWN -> {
                    setBackgroundResource(R.drawable.background_history_status_gray)
                    setText(R.string.history_status_unknown)
                }
                BetResult.NOT_CALCULATED -> {
                    setBackgroundResource(R.drawable.background_history_status_gray)
                    setText(R.string.history_status_not_calculated)
                }
                BetResult.WON_WITH_REFUND -> {
                    setBackgroundResource(R.drawable.background_history_status_green)
                    setText(R.string.history_status_won_with_refund)
                }
                BetResult.LOSE_WITH_REFUND -> {
                    setBackgroundResource(R.drawable.background_history_status_red)
                    setText(R.string.history_status_lose_with_refund)
                }
            }
        }

        val isHighlighted = item.isHighlighted
        // Only the details container is highlighted, not the divider.
        binding.details.setHighlighted(isHighlighted)

        val match = event.match
        // The sport is looked up by its id only to supply the row icon.
        val sport = findSportUIModel(match.sport.id)

        val formattedDate = formatter.format(match.date)
        binding.valueFour.setTextOrHide(formattedDate)

        binding.valueThree.setVisible(match.type == MatchType.LIVE)

        binding.icon.setImageResOrHide(sport.iconResId)

        binding.valueTwo.setTextOrHide(match.name)

        binding.valueOne.setTextOrHide(event.name)

        val coefficient = event.coefficient
        // Coefficients of one or less are not displayed. A value of 1.00 or 0.95 passes null to
        // valueFive, while 1.85 shows its UI value.
        if (coefficient.valueBigDecimal <= BigDecimal.ONE) {
            binding.valueFive.setTextOrHide(null)
        } else {
            binding.valueFive.setTextOrHide(coefficient.getUiValue())
        }

        // Each BackgroundType picks a pair of drawables, one for the details view and one for the
        // divider, so the two always change together.
        when (item.backgroundType) {
            BackgroundType.TOP -> {
                setBackgroundRes(R.drawable.background_he_top, binding.details)
                setBackgroundRes(R.drawable.background_hebr_top, binding.divider)
            }
            BackgroundType.BOTTOM -> {
                setBackgroundRes(R.drawable.background_he_bottom, binding.details)
                setBackgroundRes(R.drawable.background_hebr_bottom, binding.divider)
            }
            BackgroundType.MIDDLE -> {
                setBackgroundRes(R.drawable.background_he_middle, binding.details)
                setBackgroundRes(R.drawable.background_hebr_middle, binding.divider)
            }
            BackgroundType.FULL -> {
                setBackgroundRes(R.drawable.background_he_full, binding.details)
                setBackgroundRes(R.drawable.background_hebr_full, binding.divider)
            }
        }
    }

}
