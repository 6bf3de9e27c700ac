/*
 * Header row for a banner section: it shows a label and, depending on
 * LinkNavigator.handleLinkClick, shows or hides its content and icon. Tapping the content builds a
 * navigation command from the stored link and passes it to the NavCmdEvents listener from the bind
 * data.
 */
package app.topmatches

import app.binding.IconTextBinding
import com.welteza.app.util.bindText
import app.common.util.getHolderContext
import app.common.util.setContentVisible
import app.common.util.setIconVisible
import app.common.util.setOnClickAction
import adapter.ItemViewHolder
import adapter.key
import app.main.items.BannersHeaderItem
import app.userheader.NavCmdEvents
import app.ui.card.LinkNavigator
import com.welteza.app.model.Link

class LinkBannerHolder(binding: IconTextBinding) : ItemViewHolder<BannersHeaderItem, IconTextBinding>(binding) {

    init {
        binding.contentLayout.setOnClickAction {
            // link is null until the first bind, and a command is sent only when createNavCmd
            // returns one, always with no reply result key.
            val navCmd = LinkNavigator.createNavCmd(link, getHolderContext())
            if (navCmd != null) {
                listener?.openNavCmd(replyResultKey = null, navCmd)
            }
        }
    }

    private var link: Link? = null
    private var listener: NavCmdEvents? = null

    override fun bind(item: BannersHeaderItem, data: Any?, payloads: HashMap<Any, Any>) {
        val newItem = (payloads[item.key] as? BannersHeaderItem) ?: item
        link = newItem.link
        listener = data as? NavCmdEvents
        // The same result controls the visibility of both the content and the icon.
        val condition = LinkNavigator.handleLinkClick(newItem.link, getHolderContext())
        binding.contentLayout.setContentVisible(condition)
        binding.labelText.bindText(newItem.text)
        binding.iconView.setIconVisible(condition)
    }

}
