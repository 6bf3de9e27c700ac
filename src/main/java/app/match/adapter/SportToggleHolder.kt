/*
 * Binds an expandable sport row. bind keeps the current item and the DataListener, and fills the
 * name and image through SportHeaderBinder. When the sport is collapsed, it dims the image to half
 * alpha and clears the activated state on the name.
 */
package app.match.adapter

import app.binding.FramePairBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.match.list.SportItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import app.ui.callbacks2.DataListener
import app.ui.card.SportHeaderBinder
import com.welteza.app.model.findSportUIModel

class SportToggleHolder(
    binding: FramePairBinding
) : ItemViewHolder<SportItem, FramePairBinding>(binding) {

    private var item: SportItem? = null
    private var callback: DataListener? = null

    private val sportViews by lazy {
        SportHeaderBinder(binding.sportNameTextView, binding.sportImageView, true)
    }

    init {
        // Reports the last bound item's sport; before any bind, or when the payload is not a
        // DataListener, the tap is ignored.
        binding.secondaryFrame.setOnClickAction { item?.let { callback?.onDataLoaded(it.sport) } }
    }

    override fun bind(item: SportItem, payload: Any?, payloads: HashMap<Any, Any>) {
        val sportItem = payloads[ItemKeys.key(item)] as? SportItem ?: item

        this.item = sportItem
        callback = payload as? DataListener

        val uiModel = sportItem.sport.id.findSportUIModel()
        sportViews.bind(sportItem.sport, uiModel)

        val isExpanded = sportItem.isExpanded
        ViewUtils.setAlpha(binding.sportImageView, if (isExpanded) 1f else 0.5f)
        ViewUtils.setActivated(binding.sportNameTextView, isExpanded)
    }
}
