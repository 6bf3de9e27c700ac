/*
 * Binds a championship header row. It shows a sport icon tinted with the sport's base color and
 * the trimmed championship name, indented by the item's space size. The panel becomes clickable
 * only when the item allows it and a ChatEventListener is supplied. The click handler is set once
 * in init and reads the item and handler fields that each bind stores, then sends the sport and
 * championship to the handler.
 */
package app.match.adapter

import app.binding.DualImageBinding
import app.common.util.ViewUtils
import app.common.util.holderContext
import app.common.util.setOnClickAction
import app.livechat.listener.ChatEventListener
import app.match.list.ChampHeaderItem
import app.ui.card.SpaceSizes
import adapter.ItemKeys
import adapter.PayloadItems
import adapter.ItemViewHolder
import adapter.ListItem
import com.welteza.app.model.findSportUIModel

@Suppress("unused")
class SportViewHolder(binding: DualImageBinding) : ItemViewHolder<ChampHeaderItem, DualImageBinding>(binding) {

    private val spaceProvider by lazy { SpaceSizes(holderContext) }
    /**
     * Null when bind receives a handler of another type, and then clicks do nothing.
     */
    private var actionHandler: ChatEventListener? = null

    /**
     * Holds the payload version when one exists, so a click reports the latest data.
     */
    private var item: ChampHeaderItem? = null

    init {
        binding.panelLayout.setOnClickAction {
            actionHandler?.let { handler ->
                item?.let { item ->
                    handler.onEvent(item.sport, item.championship)
                }
            }
        }
    }

    override fun bind(item: ListItem, actionHandler: Any?, payloadItems: PayloadItems) {
        val itemDelegate = item as ChampHeaderItem
        val currentItem = payloadItems[ItemKeys.key(item)] as? ChampHeaderItem ?: itemDelegate

        this.actionHandler = actionHandler as? ChatEventListener
        this.item = currentItem
        // For example, an item with isClickable true but a handler of another type gives false,
        // which disables the panel and hides the left image.
        val isClickable = currentItem.isClickable && this.actionHandler != null
        ViewUtils.setClickable(binding.panelLayout, isClickable)
        ViewUtils.setVisible(binding.leftImage, isClickable)

        // The sport id selects the UI model that supplies both the tint and the icon resource.
        val uiModel = currentItem.sport.id.findSportUIModel()
        val colorFilter = uiModel.sportColor.getBase().colorFilter
        ViewUtils.setColorFilter(binding.rightImage, colorFilter)
        ViewUtils.setImageRes(binding.rightImage, uiModel.iconResId)
        ViewUtils.setText(
            view = binding.labelText,
            text = currentItem.championship.name.trim()
        )
        ViewUtils.setMarginStart(
            binding.labelText,
            spaceProvider.getPixelSize(currentItem.uiSpace)
        )
    }
}
