/*
 * Describes a row that groups ListItem entries under an id, inflated as a bare RecyclerView that
 * fills both slots of a DoubleListBinding and is handled by MediumBannerListHolder.
 */
package app.main.items

import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.kz.R
import app.binding.DoubleListBinding
import app.topmatches.MediumBannerListHolder
import androidx.viewbinding.ViewBinding

data class MainBannersSmallSquareItem(
    override val id: String,
    override val items: List<ListItem>
) : ItemGroup<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_main_banners_small_square, parent, false)
            ?: throw NullPointerException("rootView")
        // The layout root must itself be the RecyclerView; any other root type throws
        // ClassCastException here.
        val recyclerView = view as RecyclerView
        return DoubleListBinding(recyclerView, recyclerView)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return MediumBannerListHolder(binding as DoubleListBinding)
    }

    override fun isItemTheSame(otherItem: ListItem): Boolean {
        return otherItem is MainBannersSmallSquareItem && otherItem.id == id
    }

    override fun isContentTheSame(otherItem: ListItem): Boolean {
        // Uses the data-class equals over id and items: two rows with id "a" but item lists of 3
        // and 4 entries are the same item with changed content.
        return otherItem is MainBannersSmallSquareItem && otherItem == this
    }
}
