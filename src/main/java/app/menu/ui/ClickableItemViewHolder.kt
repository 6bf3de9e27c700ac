/*
 * Binds a titled row whose tap asks NavCmdEvents to open the item's navigation command. The click
 * listener is set once and reads the fields from the latest bind, so taps do nothing before bind
 * or when callbacks is not NavCmdEvents.
 */
package app.menu.ui

import app.binding.TextContainerBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.userheader.NavCmdEvents
import menuitems.ClickableItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import java.util.HashMap

class ClickableItemViewHolder(binding: TextContainerBinding) :
    ItemViewHolder<ClickableItem, TextContainerBinding>(binding) {
    private var item: ClickableItem? = null
    private var callback: NavCmdEvents? = null

    init {
        binding.container.setOnClickAction {
            callback?.let { callback ->
                item?.let { item ->
                    callback.openNavCmd(null, item.navCmd)
                }
            }
        }
    }

    override fun bind(item: ClickableItem, callbacks: Any?, payloads: HashMap<Any, Any>) {
        // A payload stored under this item's key replaces the item, so partial updates show and
        // navigate with the changed value.
        var it = item
        (payloads[ItemKeys.payloadKey(it)] as? ClickableItem)?.let { changed ->
            it = changed
        }
        this.callback = callbacks as? NavCmdEvents
        this.item = it

        ViewUtils.setText(binding.titleText, it.text)
    }
}
