/*
 * Shows the unfinished transactions as a nested list inside one row. The holder is the inner
 * adapter's listener and implements ItemCallback, the listener type TransactionActionsHolder casts
 * to. Card and button taps from the nested items therefore reach this holder, which forwards them
 * to the outer TransactionCallback as onTransactionClick and onTransactionAction. Selector results
 * are forwarded to the outer SelectorResultListener.
 */
package app.transactions.view

import app.binding.TwoCustomListBinding
import app.bonus.callback.ItemCallback
import app.bonus.callback.TransactionCallback
import app.common.util.getHolderContext
import app.common.util.setNoOverScroll
import app.drive.Transaction
import adapter.BaseListAdapter
import adapter.ItemViewHolder
import adapter.getKey
import app.transactions.items.NotFinishedTransactionsItem
import app.ui.base3.CenterSnapHelper
import app.ui.selector.SelectorBundle
import app.ui.selector.SelectorResultListener
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

internal class TransactionsListHolder(binding: TwoCustomListBinding) :
    ItemViewHolder<NotFinishedTransactionsItem, TwoCustomListBinding>(binding),
    ItemCallback, SelectorResultListener {


    private var selectorListener: SelectorResultListener? = null
    private var listener: TransactionCallback? = null

    private val adapter: BaseListAdapter = BaseListAdapter(this)

    init {

        binding.secondList.apply {
            setNoOverScroll()

            this@TransactionsListHolder.getHolderContext()
            layoutManager = WrappedLinearLayoutManager(4)
            adapter = this@TransactionsListHolder.adapter

            CenterSnapHelper().attachToRecyclerView(this)
        }
    }


    override fun bind(item: NotFinishedTransactionsItem, listener: Any?, payloads: HashMap<Any, Any>) {

        val newItem = payloads[item.getKey()] as? NotFinishedTransactionsItem

        val items = newItem?.items ?: item.items

        // The same outer listener is cast twice; either role may end up null, and events of that
        // kind are then dropped.
        selectorListener = listener as? SelectorResultListener
        this.listener = listener as? TransactionCallback

        // Each bind hands the whole list to the adapter, using the payload item's list instead of
        // item's when one is present.
        adapter.setItems(items)
    }


    override fun onItemClicked(transaction: Transaction) {
        listener?.onTransactionClick(transaction)
    }

    override fun onItemChanged(transaction: Transaction) {
        listener?.onTransactionAction(transaction)
    }

    override fun onResult(value: Any?, selectorBundle: SelectorBundle) {
        selectorListener?.onResult(value, selectorBundle)
    }
}
