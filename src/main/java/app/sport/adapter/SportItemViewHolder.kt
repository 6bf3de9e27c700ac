/*
 * Binds a sport row, using the updated item stored in payloads under ItemKeys.key(item) in place
 * of the original. The selected flag acts as a loading switch for the panel, progress, icon and
 * title. The expanded flag sets the icon's angle. A panel click hands the last bound sport to the
 * DataListener.
 */
package app.sport.adapter

import com.welteza.app.model.findSportUIModel
import app.ui.callbacks2.DataListener
import adapter.ItemViewHolder
import app.common.util.clearAlphaEffect
import app.common.util.rotationAngle
import app.common.util.setAlphaEffect
import app.common.util.setImageRes
import app.common.util.setOnClickAction
import app.common.util.setTextOrHide
import app.common.util.setTint
import app.common.util.setVisible
import app.common.util.setVisibleOrGone
import app.line.items.SportLineItem
import adapter.ItemKeys
import app.drive.Sport
import app.binding.SportLineProgressItemBinding
import java.util.HashMap

class SportItemViewHolder(binding: SportLineProgressItemBinding) :
    ItemViewHolder<SportLineItem, SportLineProgressItemBinding>(binding) {

    private var sportItem: Sport? = null
    private var listener: DataListener? = null

    init {
        binding.panel.setOnClickAction {
            // Before the first bind sportItem is null, so the click is ignored.
            val sport = sportItem ?: return@setOnClickAction
            listener?.onDataLoaded(sport)
        }
    }

    override fun bind(item: SportLineItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val payloadItem = payloads[ItemKeys.key(item)] as? SportLineItem
        val itemToUse = payloadItem ?: item

        sportItem = itemToUse.sport
        this.listener = listener as? DataListener

        val sport = itemToUse.sport

        // Example: when selected is true, the panel is gone, the icon and title are hidden and the
        // progress view shows; when false, the reverse.
        val loading = itemToUse.selected
        binding.panel.setVisibleOrGone(!loading)
        binding.progress.setVisible(loading)
        binding.icon.setVisible(!loading)
        binding.subtitle.setTextOrHide(sport.name)
        // A null match count is passed as an empty string.
        binding.title.setTextOrHide(sport.matchCount?.toString() ?: "")
        binding.title.setVisible(!loading)

        val angle = itemToUse.expanded.rotationAngle
        // Only a payload entry of exactly true under this key takes the alpha-effect path; a
        // missing or non-Boolean value clears the effect.
        val effect = payloads["LineSportItem_effect"] as? Boolean
        if (effect == true) {
            binding.icon.setAlphaEffect(angle)
        } else {
            binding.icon.clearAlphaEffect(angle)
        }

        // The arrow's icon and tint come from the UI model looked up by sport id.
        val sportUIModel = sport.id.findSportUIModel()
        val iconResId = sportUIModel.iconResId
        binding.arrow.setImageRes(iconResId)
        binding.arrow.setTint(sportUIModel.sportColor.getBase().colorFilter)
    }
}
