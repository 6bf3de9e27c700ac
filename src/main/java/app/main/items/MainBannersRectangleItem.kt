/*
 * Group item holding nested items under an id, shown in one RecyclerView through a
 * SmallBannerListHolder. Diff checks match the group by id and compare its children for content.
 */
package app.main.items

import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoRecyclerBinding
import bindings.RecyclerBinding
import app.topmatches.SmallBannerListHolder

data class MainBannersRectangleItem(
    override val id: String,
    override val items: ArrayList<ListItem>,
) : ItemGroup<TwoRecyclerBinding>() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MainBannersRectangleItem) return false
        // Data-class equals compares id and the nested items one by one, so a change to any child
        // or to their order makes the contents differ.
        return otherItem == this
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MainBannersRectangleItem) return false
        // Only the id counts for identity; the nested list may change while the group stays the
        // same row.
        return otherItem.id == id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): TwoRecyclerBinding {
        // The layout root is the list itself, so it fills both places of the binding.
        val recyclerView = RecyclerBinding.inflate(inflater, parent, false).root as RecyclerView
        return TwoRecyclerBinding(recyclerView, recyclerView)
    }

    override fun createViewHolder(binding: TwoRecyclerBinding): AnyItemViewHolder {
        return SmallBannerListHolder(binding)
    }
}
