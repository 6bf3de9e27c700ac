/*
 * Binds a sport header row. It looks up the sport's UI model and lets SportHeaderBinder fill the
 * name and image. It then tints the image with the model's base colour and sets the content height
 * from the item's uiSpace through SpaceSizes.
 */
package app.match.adapter

import app.binding.ConstraintTextBinding2
import app.common.util.ViewUtils
import app.common.util.holderContext
import app.match.list.SportHeaderItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import app.ui.card.SpaceSizes
import app.ui.card.SportHeaderBinder
import com.welteza.app.model.findSportUIModel

class SportHolder(
    binding: ConstraintTextBinding2
) : ItemViewHolder<SportHeaderItem, ConstraintTextBinding2>(binding) {

    private val sportViews by lazy {
        SportHeaderBinder(binding.sportNameTextView, binding.sportImageView, false)
    }

    private val badgeFormatter by lazy {
        SpaceSizes(holderContext)
    }

    override fun bind(item: SportHeaderItem, payload: Any?, payloads: HashMap<Any, Any>) {
        var sportItem = item
        sportItem = payloads[ItemKeys.key(sportItem)] as? SportHeaderItem ?: sportItem
        // Destructuring takes the first component of sport as the key for findSportUIModel.
        val (key) = sportItem.sport
        val uiModel = key.findSportUIModel()
        sportViews.bind(sportItem.sport, uiModel)

        // Applied after sportViews.bind, so this filter is the last one set on the image.
        val colorFilter = uiModel.sportColor.getBase().colorFilter
        ViewUtils.setColorFilter(binding.sportImageView, colorFilter)

        val height = badgeFormatter.getPixelSize(sportItem.uiSpace)
        ViewUtils.setHeight(binding.content, height)
    }
}
