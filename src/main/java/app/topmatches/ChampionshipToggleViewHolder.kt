/*
 * Binds a toggle row that expands or collapses a championship. The arrow image is rotated to the
 * angle for the item's expanded flag and the label switches between the hide and show-more
 * strings. bind stores the championship id and listener that the click handler set up in init
 * reads later, so a tap before the first bind does nothing.
 */
package app.topmatches

import app.binding.ConstraintImageTextBinding
import app.common.util.animateRotation
import app.common.util.rotationAngle
import app.common.util.setOnClickAction
import app.common.util.setRotationAngle
import app.common.util.setTextRes
import app.main.items.TopToggleChampionshipItem
import com.welteza.app.kz.R
import listeners.TimerListener
import adapter.ItemViewHolder
import adapter.key
class ChampionshipToggleViewHolder(binding: ConstraintImageTextBinding) :
    ItemViewHolder<TopToggleChampionshipItem, ConstraintImageTextBinding>(binding) {

    private var listener: TimerListener? = null
    private var championshipId: Long? = null

    init {
        binding.content.setOnClickAction {
            championshipId?.let { listener?.onTimeoutChanged(it) }
        }
    }

    override fun bind(item: TopToggleChampionshipItem, payload: Any?, payloads: HashMap<Any, Any>) {
        // A newer item stored in payloads under this item's key takes precedence over the bound
        // one.
        val item2 = payloads[item.key()] as? TopToggleChampionshipItem ?: item
        championshipId = item2.championshipId
        // The listener arrives through the untyped payload; any other type gives null and clicks
        // are dropped.
        listener = payload as? TimerListener

        val angle = item2.expanded.rotationAngle
        val needAnimation =
            payloads["TopToggleChampionshipItem_effect"] as? Boolean ?: false
        if (needAnimation) {
            binding.image.animateRotation(angle)
        } else {
            binding.image.setRotationAngle(angle)
        }

        if (item2.expanded) {
            binding.text.setTextRes(R.string.hide)
        } else {
            binding.text.setTextRes(R.string.show_more)
        }
    }
}
