/*
 * Renders one finished transaction as a row with a direction icon, the amount, the name, a
 * formatted date and a bottom divider. bind keeps the current item and the listener cast to
 * TransactionCallback. The root click handler from init reads both, so a tap before bind, or with
 * another listener type, is ignored.
 */
package app.transactions.view

import app.binding.TintedFrameBinding
import app.bonus.callback.TransactionCallback
import app.common.util.animateAlpha
import app.common.util.createDateTimeFormat
import app.common.util.formatTimestamp
import app.common.util.getHolderContext
import app.common.util.setHeight
import app.common.util.setIconRes
import app.common.util.setOnClickAction
import app.common.util.setTextValue
import app.common.util.setVisible
import app.common.util.toFloat
import adapter.ItemViewHolder
import adapter.getKey
import app.transactions.items.FinishedTransactionItem
import com.welteza.app.kz.R
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.getUIAmount
import java.text.SimpleDateFormat

internal class TransactionItemHolder(binding: TintedFrameBinding) :
    ItemViewHolder<FinishedTransactionItem, TintedFrameBinding>(binding) {

    /**
     * Lazy so the holder's context is read only on first use; it is the divider height for rows
     * that are not last.
     */
    private val normalSpace: Int by lazy { getHolderContext().resources.getDimensionPixelSize(R.dimen.normalSpace) }
    private var item: FinishedTransactionItem? = null
    private var listener: TransactionCallback? = null

    /**
     * One formatter per holder, reused for each bind's date.
     */
    private val dateFormat: SimpleDateFormat = createDateTimeFormat()

    init {
        binding.root.setOnClickAction { view ->
            val transaction = item?.transaction ?: return@setOnClickAction
            listener?.onTransactionClick(transaction)
        }
    }

    override fun bind(item: FinishedTransactionItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val currentItem = payloads[item.getKey()] as? FinishedTransactionItem ?: item
        this.item = currentItem
        this.listener = listener as? TransactionCallback

        val transaction = currentItem.transaction

        binding.chevron.setIconRes(if (transaction.isDeposit) R.drawable.ic_deposit else R.drawable.ic_withdraw)

        // The amount views and the icon show only for deposits; their text is still set below for
        // withdrawals.
        binding.subtitleText.setVisible(transaction.isDeposit)
        binding.titleText.setVisible(transaction.isDeposit)
        binding.icon.setVisible(transaction.isDeposit)


        val betCurrency: BetCurrency = currentItem.betCurrency
        val isBalanceHidden = currentItem.isBalanceHidden

        binding.subtitleText.setTextValue(if (isBalanceHidden) "" else transaction.getUIAmount(false, betCurrency))
        // A hidden balance moves the amount from subtitleText to titleText, and the two alphas
        // animate in opposite directions over 500 ms.
        binding.titleText.setTextValue(if (isBalanceHidden) transaction.getUIAmount(true, betCurrency) else "")

        binding.subtitleText.animateAlpha((!isBalanceHidden).toFloat(), 500L, false)
        binding.titleText.animateAlpha(isBalanceHidden.toFloat(), 500L, false)

        binding.countText.setTextValue(transaction.name)
        binding.footerText.setTextValue(transaction.date.formatTimestamp(dateFormat))

        // The last row gets a zero-height divider and every other row gets normalSpace, so a
        // recycled view resets its height on each bind.
        if (currentItem.isLast) {
            binding.iconDivider.setHeight(0)
        } else {
            binding.iconDivider.setHeight(normalSpace)
        }
    }

    override fun unbind() {

    }

}
