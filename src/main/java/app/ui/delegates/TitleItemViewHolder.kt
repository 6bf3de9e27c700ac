/*
 * Binds a BonusRulesItem into a row with a logo, a name, a bet-type status and a badge. The badge
 * click handler is registered once and reads the item and listener fields stored by the latest
 * bind, so rebinding redirects clicks without registering again.
 */
package app.ui.delegates

import app.binding.ConstraintTextBinding3
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.userheader.NavCmdEvents
import app.ui.bonusitems.BonusRulesItem
import java.util.HashMap
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
internal class TitleItemViewHolder(binding: ConstraintTextBinding3) :
    ItemViewHolder<BonusRulesItem, ConstraintTextBinding3>(binding) {

    var listener: NavCmdEvents? = null

    var item: BonusRulesItem? = null

    init {
        binding.badgeIcon.setOnClickAction {
            // Before the first bind, or when the listener is not NavCmdEvents, the click does
            // nothing.
            val listener = listener ?: return@setOnClickAction
            val item = item ?: return@setOnClickAction

            listener.openNavCmd(null, item.navCmd)
        }
    }

    override fun bind(item: ListItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val initialItem = (item as BonusRulesItem)
        val key = ItemKeys.keyOf(initialItem)

        // A newer item passed in the payloads takes the place of the bound one
        val item = (payloads[key] as? BonusRulesItem) ?: initialItem
        this.item = item
        // A listener that is not NavCmdEvents becomes null, which turns off badge clicks for this
        // row.
        this.listener = listener as? NavCmdEvents

        ViewUtils.setImage(binding.avatar, item.logoResId)
        ViewUtils.setText(binding.statusText, item.selectedBetType)
        ViewUtils.setText(binding.nameText, item.name)
        // Role, status and action views all show only when a bet type is selected.
        ViewUtils.setVisible(binding.roleText, item.selectedBetType != null)
        ViewUtils.setVisible(binding.statusText, item.selectedBetType != null)
        ViewUtils.setVisible(binding.actionText, item.selectedBetType != null)
    }
}
