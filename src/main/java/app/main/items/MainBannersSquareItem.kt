/*
 * Describes a grouped banner row keyed by id, whose layout root is a RecyclerView used for both
 * slots of a BannersSquareRecyclerPairBinding and handled by LargeBannerListHolder.
 */
package app.main.items

import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.kz.R
import app.binding.BannersSquareRecyclerPairBinding
import app.topmatches.LargeBannerListHolder
import androidx.viewbinding.ViewBinding

data class MainBannersSquareItem(
    override val id: String,
    override val items: List<ListItem>
) : ItemGroup<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_main_banners_square, parent, false)
            ?: throw NullPointerException("rootView")
        // The cast requires the inflated root to be the RecyclerView itself; it is then passed as
        // both binding arguments.
        val recyclerView = view as RecyclerView
        return BannersSquareRecyclerPairBinding(recyclerView, recyclerView)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return LargeBannerListHolder(binding as BannersSquareRecyclerPairBinding)
    }

    override fun isItemTheSame(otherItem: ListItem): Boolean {
        // Only the id decides identity, so a row keeps its identity while its items change.
        return otherItem is MainBannersSquareItem && otherItem.id == id
    }

    override fun isContentTheSame(otherItem: ListItem): Boolean {
        // Content equality is the generated data-class equals, comparing both id and the items
        // list element by element.
        return otherItem is MainBannersSquareItem && otherItem == this
    }
}
