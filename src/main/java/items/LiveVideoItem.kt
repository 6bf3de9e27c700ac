/*
 * Describes one match row with its video provider plus checked and enabled flags. Identity is the
 * match id and content is all four fields; createViewHolder expects the CheckableDetailBinding
 * built by createBinding.
 */
package items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import databinding.ItemLiveVideoBinding
import app.binding.CheckableDetailBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import video.VideoProvider
import app.ui.matchList.MatchItemViewHolder
import app.drive.Match

class LiveVideoItem(
    val match: Match,
    val provider: VideoProvider,
    val checked: Boolean,
    val enabled: Boolean
) : SimpleBaseItem() {

    /**
     * Example: the same match with checked going from false to true is still the same item but
     * fails this check, so the row counts as changed.
     */
    override fun isContentSame(otherItem: ListItem): Boolean {
        if (otherItem !is LiveVideoItem) return false
        return otherItem.match == match
            && otherItem.provider == provider
            && otherItem.checked == checked
            && otherItem.enabled == enabled
    }

    override fun isItemSame(otherItem: ListItem): Boolean {
        if (otherItem !is LiveVideoItem) return false
        return otherItem.match.id == match.id
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemLiveVideoBinding.inflate(inflater, parent, false).let {
            // Inflated without attaching to the parent, then its views are regrouped into a
            // CheckableDetailBinding for the holder.
            CheckableDetailBinding(it.root, it.checkBox, it.dateTextView, it.providerTextView, it.innerLayout, it.team1TextView, it.team2TextView, it.divider)
        }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder =
        MatchItemViewHolder(binding as CheckableDetailBinding)
}
