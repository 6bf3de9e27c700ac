/*
 * Shows one live-video match row (start time with championship, provider, both team names, a
 * checkbox) and reports row taps through ScreenCallbacks. The click handler is set up once in
 * init. It reads the item and listener that bind stores, so taps before the first bind do nothing.
 */
package app.ui.matchList

import items.LiveVideoItem
import qr.ScreenCallbacks
import app.binding.CheckableDetailBinding
import com.welteza.app.util.bindText
import app.common.util.createDateTimeFormat
import app.common.util.formatTimestamp
import app.common.util.setOnClickAction
import app.common.util.setVisible
import app.obrono.ui.CheckedChangeListener
import adapter.ItemViewHolder
import adapter.ListItem
import adapter.key
import java.util.HashMap

class MatchItemViewHolder(binding: CheckableDetailBinding) :
    ItemViewHolder<LiveVideoItem, CheckableDetailBinding>(binding) {

    companion object {
        const val viewType = 0
    }

    internal var listener: ScreenCallbacks? = null
    internal var boundItem: LiveVideoItem? = null
    private val dateFormat = createDateTimeFormat()

    init {
        binding.innerLayout.setOnClickAction {
            boundItem?.let { item ->
                listener?.onItemChecked(match = item.match, checked = item.enabled)
            }
        }

        binding.checkBox.setOnCheckedChangeListener(
            CheckedChangeListener(1, this)
        )
    }

    override fun bind(item: ListItem, callbacks: Any?, payloads: HashMap<Any, Any>) {
        item as LiveVideoItem
        // A LiveVideoItem stored in payloads under the item's key replaces the item. A missing or
        // differently typed payload falls back to the item itself.
        val boundItem = payloads[item.key] as? LiveVideoItem ?: item

        this.boundItem = boundItem
        listener = callbacks as? ScreenCallbacks

        val startTime = boundItem.match.date.formatTimestamp(dateFormat)

        // The divider follows checked while the checkbox follows enabled, so the two can differ
        // for the same item.
        binding.divider.setVisible(boundItem.checked)

        binding.secondText.bindText(
            text = boundItem.provider.toString()
        )

        binding.firstText.bindText(
            text = "$startTime. ${boundItem.match.championship.name}"
        )

        binding.thirdText.bindText(
            text = boundItem.match.team1Name
        )

        binding.fourthText.bindText(
            text = boundItem.match.team2Name
        )

        binding.checkBox.isChecked = boundItem.enabled
    }
}
