/*
 * Binds a setting row that opens a navigation command when tapped. bind stores the item's navCmd
 * and the NavCmdEvents listener taken from payload. It then fills the subtitle, the coloured title
 * and two optional icons the same way IconTextHolder does. The click handler registered in init
 * reads those stored fields.
 */
package app.match.adapter

import app.binding.ItemCardBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.match.list.NavigableSettingItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import app.userheader.NavCmdEvents
import com.welteza.app.model.navCmd.NavCmd

class NavCmdHolder(
    binding: ItemCardBinding,
) : ItemViewHolder<NavigableSettingItem, ItemCardBinding>(binding) {

    private var navCmd: NavCmd? = null
    private var listener: NavCmdEvents? = null

    init {
        binding.container.setOnClickAction {
            // Nothing happens before the first bind, when navCmd is null, or when payload was not
            // a NavCmdEvents; the first argument is always null.
            navCmd?.let { listener?.openNavCmd(null, it) }
        }
    }

    override fun bind(item: NavigableSettingItem, payload: Any?, payloads: HashMap<Any, Any>) {
        val navCmdItem = payloads[ItemKeys.key(item)] as? NavigableSettingItem ?: item

        navCmd = navCmdItem.navCmd
        listener = payload as? NavCmdEvents
        binding.apply {
            ViewUtils.setTextWrapper(subtitleText, navCmdItem.nameTW)

            val (text, color) = navCmdItem.info
            titleText.apply {
                val title = text.unwrap()
                ViewUtils.setText(this, title)
                ViewUtils.setVisible(this, title.isNotBlank())
                ViewUtils.setTextColor(this, color.unwrap())
            }

            icon.apply {
                // indent is used as an image resource id; 0 hides the icon.
                ViewUtils.setImageRes(this, navCmdItem.indent)
                ViewUtils.setVisible(this, navCmdItem.indent != 0)
            }

            actionIcon.apply {
                ViewUtils.setImageRes(this, navCmdItem.spacing)
                ViewUtils.setVisible(this, navCmdItem.spacing != 0)
            }
        }
    }
}
