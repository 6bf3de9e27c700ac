/*
 * Binds a championship row, using a payload copy keyed by ItemKeys.key(item) when one is present.
 * It shows the match count and the name, and indents the divider only while the row is collapsed.
 * A footer click sends the bound item's sport and championship to the ChatEventListener.
 */
package app.sport.adapter

import com.welteza.app.kz.R
import app.common.util.setOnClickAction
import app.common.util.setStartMargin
import app.common.util.setTextOrHide
import app.common.util.setVisible
import app.livechat.listener.ChatEventListener
import app.line.items.ChampionshipLineItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import app.binding.SectionBinding
import java.util.HashMap

class SportSelectionViewHolder(binding: SectionBinding) :
    ItemViewHolder<ChampionshipLineItem, SectionBinding>(binding) {

    private var listener: ChatEventListener? = null
    private var item: ChampionshipLineItem? = null
    /**
     * The dimension is read from resources on first use only, which is the first time a collapsed
     * row is bound.
     */
    private val normalSpaceDelegate = lazy { binding.root.context.resources.getDimensionPixelSize(R.dimen.normalSpace) }
    private val normalSpace: Int by normalSpaceDelegate

    init {
        binding.footerLayout.setOnClickAction {
            // Both the listener and the item come from bind; if either is missing, the click is
            // ignored.
            val listener = listener ?: return@setOnClickAction
            val item = item ?: return@setOnClickAction
            listener.onEvent(item.sport, item.championship)
        }
    }

    override fun bind(item: ChampionshipLineItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val payloadItem = payloads[ItemKeys.key(item)] as? ChampionshipLineItem
        val itemToUse = payloadItem ?: item

        this.listener = listener as? ChatEventListener
        this.item = itemToUse

        val text = itemToUse.championship.matchesCount?.toString()
        binding.titleText.setTextOrHide(text)
        // A null matches count hides the title.
        binding.titleText.setVisible(text != null)
        binding.subtitleText.setTextOrHide(itemToUse.championship.name)

        // Example: when expanded is false, the divider gets a start margin of normalSpace pixels;
        // when expanded is true, it gets 0.
        val normalSpace = if (!itemToUse.expanded) {
            normalSpace
        } else {
            0
        }
        binding.dividerView.setStartMargin(normalSpace)
    }
}
