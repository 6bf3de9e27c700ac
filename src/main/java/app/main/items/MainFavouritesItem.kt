package app.main.items

import adapter.BaseItem
import adapter.ItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.session.d_2
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.kz.R
import com.welteza.app.uiCore.widget.MainHeaderView
import app.binding.ItemMainFavouritesBinding
import app.topmatches.FavouritesViewHolder
import androidx.viewbinding.ViewBinding

data class MainFavouritesItem(
    val size: Int,
    val items: List<ListItem>
) : BaseItem() {

    /**
     * Each required child is looked up by id; a missing one throws NullPointerException naming the
     * resource.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_main_favourites, parent, false)

        // Reports a required child view that the inflated layout lacks.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val headerView = d_2.h(R.id.favourites_header_view, view) as MainHeaderView?
            ?: missing(R.id.favourites_header_view)
        val recyclerView = d_2.h(R.id.favourites_recycler_view, view) as RecyclerView?
            ?: missing(R.id.favourites_recycler_view)
        // The layout root must be a ConstraintLayout or this cast throws.
        val root = view as ConstraintLayout
        return ItemMainFavouritesBinding(root, headerView, recyclerView)
    }

    override fun createViewHolder(binding: ViewBinding): ItemViewHolder {
        return FavouritesViewHolder(binding as ItemMainFavouritesBinding)
    }

    /**
     * Any two favourites blocks count as the same row whatever their size or items, so the block
     * is updated in place rather than replaced.
     */
    override fun isItemTheSame(otherItem: ListItem): Boolean {
        return otherItem is MainFavouritesItem
    }

    override fun isContentTheSame(otherItem: ListItem): Boolean {
        // Data class equality compares both size and items, so either changing triggers a rebind.
        return otherItem is MainFavouritesItem && otherItem == this
    }
}
