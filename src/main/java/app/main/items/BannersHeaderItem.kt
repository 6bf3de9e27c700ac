/*
 * Header row of a banner list, built from an IconTextBinding and drawn by a LinkBannerHolder. The
 * two diff checks let the list adapter keep the row by id and redraw it only when link or text
 * change.
 */
package app.main.items

import adapter.BaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.IconTextBinding
import com.welteza.app.model.Link
import app.topmatches.LinkBannerHolder

class BannersHeaderItem(
    val id: String,
    val link: Link?,
    val text: String,
) : BaseItem<IconTextBinding>() {
    /**
     * Same content only when id, link and text all match; two null links count as equal.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is BannersHeaderItem) return false
        return otherItem.id == id && otherItem.link == link && otherItem.text == text
    }

    /**
     * Identity rests on id alone, so a header that keeps its id but gets new text stays the same
     * row with changed content.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is BannersHeaderItem) return false
        return otherItem.id == id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): IconTextBinding {
        // Passing false leaves attaching the view to the list.
        return IconTextBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: IconTextBinding): AnyItemViewHolder {
        return LinkBannerHolder(binding)
    }
}
