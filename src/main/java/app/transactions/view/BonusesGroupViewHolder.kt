/*
 * Shows a group of bonuses as a header with their count above a nested list. The holder serves as
 * the BonusCallback for the nested adapter. It relays each event to whichever callback the last
 * bind supplied, so the nested adapter can be built once.
 */
package app.transactions.view

import app.binding.ListHeaderBinding
import app.bonus.callback.BonusCallback
import adapter.BaseListAdapter
import adapter.ItemViewHolder
import adapter.itemKeyOf
import app.common.util.getHolderContext
import app.common.util.setNoOverScroll
import app.common.util.setTextOrHide
import app.transactions.items.BonusesHeaderItem
import com.welteza.app.model.Bonus
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

class BonusesGroupViewHolder(binding: ListHeaderBinding) :
    ItemViewHolder<BonusesHeaderItem, ListHeaderBinding>(binding), BonusCallback {

    /**
     * Passing this makes nested rows report to this holder, which forwards to the outer listener;
     * events are dropped while that listener is null.
     */
    private val adapter = BaseListAdapter(this)

    private var listener: BonusCallback? = null

    init {
        binding.itemList.run {
            setNoOverScroll()
            adapter = this@BonusesGroupViewHolder.adapter
            layoutManager = WrappedLinearLayoutManager(getHolderContext())
        }
    }

    override fun bind(item: BonusesHeaderItem, payload: Any?, payloads: HashMap<Any, Any>) {
        val updatedItem = (payloads[itemKeyOf(item)] as? BonusesHeaderItem) ?: item

        listener = payload as? BonusCallback

        with(binding) {
            // The title is the number of bonuses, so three bonuses give "3".
            titleText.setTextOrHide(updatedItem.bonuses.size.toString())
        }
        adapter.setItems(updatedItem.bonuses)
    }

    override fun openNavCmd(tag: String?, navCmd: NavCmd) {
        listener?.openNavCmd(tag, navCmd)
    }

    override fun onBonusSelected(bonus: Bonus) {
        listener?.onBonusSelected(bonus)
    }
}
