/*
 * Renders one unfinished transaction as a card with its name, a deposit or withdrawal label, the
 * amount, and a status label plus action button picked by the action's ordinal. bind stores the
 * transaction and the listener, and the two click handlers set in init read them. A tap before the
 * first bind, or with a listener that is not an ItemCallback, does nothing. Tapping the card
 * reports onItemClicked and tapping the button reports onItemChanged, each with the last bound
 * transaction.
 */
package app.transactions.view

import app.binding.CardTextsBinding
import app.bonus.callback.ItemCallback
import app.common.util.animateAlpha
import app.common.util.applyTextColor
import app.common.util.getColorCompat
import app.common.util.getHolderContext
import app.common.util.setBackgroundRes
import app.common.util.setOnClickAction
import app.common.util.setTextRes
import app.common.util.setTextValue
import app.common.util.toFloat
import app.drive.Transaction
import adapter.ItemViewHolder
import adapter.getKey
import app.transactions.items.NotFinishedTransactionItem
import com.welteza.app.kz.R
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.getUIAmount

internal class TransactionActionsHolder(binding: CardTextsBinding) : ItemViewHolder<NotFinishedTransactionItem, CardTextsBinding>(binding) {

    private var transaction: Transaction? = null
    private var listener: ItemCallback? = null

    override fun bind(item: NotFinishedTransactionItem, listener: Any?, payloads: HashMap<Any, Any>) {
        // A replacement item stored in payloads under the item's key takes precedence; a missing
        // or wrongly typed entry falls back to item.
        val newItem = payloads[item.getKey()] as? NotFinishedTransactionItem
        val currentItem = newItem ?: item

        val transaction = currentItem.transaction

        this.transaction = transaction
        this.listener = listener as? ItemCallback

        binding.captionText.setTextValue(transaction.name)

        binding.secondaryValue.setTextRes(if (transaction.isDeposit) R.string.deposit_request else R.string.withdrawal_request)

        val betCurrency: BetCurrency = currentItem.betCurrency
        val isBalanceHidden = currentItem.isBalanceHidden

        // Only one amount view carries text. A visible balance fills valueText with
        // getUIAmount(false, ...), a hidden balance fills subtitleText with getUIAmount(true,
        // ...), and the other view gets an empty string.
        binding.valueText.setTextValue(if (isBalanceHidden) "" else transaction.getUIAmount(false, betCurrency))
        binding.subtitleText.setTextValue(if (isBalanceHidden) transaction.getUIAmount(true, betCurrency) else "")

        // Each view animates its alpha for 500 ms to the value of its own flag. The flags are
        // always opposite, so the two views move to opposite alphas on every bind, payload updates
        // included.
        binding.valueText.animateAlpha((!isBalanceHidden).toFloat(), 500L, false)
        binding.subtitleText.animateAlpha(isBalanceHidden.toFloat(), 500L, false)

        // Status label and action button depend on the position of the action state
        when (transaction.action.ordinal) {
            // Ordinals 0 and 1 share the in-processing status styling and differ only in the
            // button: 0 shows the more string in baseBlue, 1 the cancel2 string in accent_red.
            0 -> {
                binding.secondaryTitle.setTextRes(R.string.in_processing)
                setBackgroundRes(R.drawable.background_transaction_status_in_progress, binding.secondaryTitle)
                binding.secondaryTitle.applyTextColor(getHolderContext().getColorCompat(R.attr.grayC1))
                binding.titleText.setTextRes(R.string.more)
                binding.titleText.applyTextColor(getHolderContext().getColorCompat(R.color.baseBlue))
            }
            1 -> {
                binding.secondaryTitle.setTextRes(R.string.in_processing)
                setBackgroundRes(R.drawable.background_transaction_status_in_progress, binding.secondaryTitle)
                binding.secondaryTitle.applyTextColor(getHolderContext().getColorCompat(R.attr.grayC1))
                binding.titleText.setTextRes(R.string.cancel2)
                binding.titleText.applyTextColor(getHolderContext().getColorCompat(R.color.accent_red))
            }
            // Ordinals 2 and 3 share the waiting-for-SMS styling; 2 shows confirm in accent_green
            // and 3 shows actions in baseBlue. Any other ordinal changes none of these four views.
            2 -> {
                binding.secondaryTitle.setTextRes(R.string.transactions_waiting_for_sms)
                setBackgroundRes(R.drawable.background_transaction_status_waiting_for_sms, binding.secondaryTitle)
                binding.secondaryTitle.applyTextColor(getHolderContext().getColorCompat(R.color.grayC1Light))
                binding.titleText.setTextRes(R.string.confirm)
                binding.titleText.applyTextColor(getHolderContext().getColorCompat(R.color.accent_green))
            }
            3 -> {
                binding.secondaryTitle.setTextRes(R.string.transactions_waiting_for_sms)
                setBackgroundRes(R.drawable.background_transaction_status_waiting_for_sms, binding.secondaryTitle)
                binding.secondaryTitle.applyTextColor(getHolderContext().getColorCompat(R.color.grayC1Light))
                binding.titleText.setTextRes(R.string.actions)
                binding.titleText.applyTextColor(getHolderContext().getColorCompat(R.color.baseBlue))
            }
        }
    }

    override fun unbind() {

    }

    init {
        binding.secondaryCard.setOnClickAction { view ->
            transaction?.let { listener?.onItemClicked(it) }
        }
        binding.titleText.setOnClickAction { view ->
            transaction?.let { listener?.onItemChanged(it) }
        }
    }
}
