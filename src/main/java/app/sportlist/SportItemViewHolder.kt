/*
 * Binds a selectable sport row. The click handler is registered once at construction and reads the
 * sport and listener stored by the latest bind, so rebinding changes what a click reports without
 * registering again. Each bind shows the sport name, toggles the leading icon by selection, and
 * sets a tinted sport icon.
 */
package app.sportlist

import app.ui.sport2.SportSelectItem
import app.drive.Sport
import adapter.ItemKeys
import adapter.ItemViewHolder
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import com.welteza.app.model.findSportUIModel
import app.binding.SportSelectTwoIconBinding
import listeners.SportClickListener

class SportItemViewHolder(binding: SportSelectTwoIconBinding) :
    ItemViewHolder<SportSelectItem, SportSelectTwoIconBinding>(binding) {

    private var title: Sport? = null
    private var listener: SportClickListener? = null

    init {
        binding.container.setOnClickAction {
            // Does nothing until bound, or when the payload was not an SportClickListener.
            title?.let { listener?.onSportClick(it) }
        }
    }

    override fun bind(item: SportSelectItem, payload: Any?, payloads: HashMap<Any, Any>) {
        // A newer item delivered through the payloads replaces the bound one
        val newItem = payloads[ItemKeys.payloadKey(item)] as? SportSelectItem ?: item
        val sport = newItem.sport

        title = sport
        listener = payload as? SportClickListener

        ViewUtils.setText(binding.titleText, sport.name)
        ViewUtils.setVisible(binding.leadingIcon, newItem.selected)

        // The lookup uses the id from the possibly replaced item, so the icon and tint match the
        // name shown above.
        val sportUIModel = newItem.sport.id.findSportUIModel()
        val iconColorFilter = sportUIModel.sportColor.getBase().colorFilter
        ViewUtils.setColorFilter(binding.trailingIcon, iconColorFilter)
        binding.trailingIcon.setImageResource(sportUIModel.iconResId)
    }
}
