/*
 * Builds the favourites row: createBinding inflates a layout, requires a MainHeaderView and a
 * RecyclerView inside it and packs them with the ConstraintLayout root into
 * ItemMainFavouritesBinding, which createViewHolder casts back for FavouritesViewHolder. Both size
 * and items feed the data-class equality used for content.
 */
package app.main.items

import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.kz.R
import com.welteza.app.uiCore.widget.MainHeaderView
import app.binding.ItemMainFavouritesBinding
import app.topmatches.FavouritesViewHolder
import androidx.viewbinding.ViewBinding

data class MainFavouritesItem(
    val size: Int,
    val items: List<ListItem>
) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_main_favourites, parent, false)

        // Reports a required child view that the inflated layout lacks.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup is cast to its expected widget type: a child with the right ID but another
        // type throws ClassCastException, while an absent child goes to missing.
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.favourites_header_view) as MainHeaderView?
            ?: missing(R.id.favourites_header_view)
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.favourites_recycler_view) as RecyclerView?
            ?: missing(R.id.favourites_recycler_view)
        val root = view as ConstraintLayout
        return ItemMainFavouritesBinding(root, headerView, recyclerView)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return FavouritesViewHolder(binding as ItemMainFavouritesBinding)
    }

    override fun isItemTheSame(otherItem: ListItem): Boolean {
        // Any two MainFavouritesItem values are the same item, so size 2 versus size 5 differ only
        // in content.
        return otherItem is MainFavouritesItem
    }

    override fun isContentTheSame(otherItem: ListItem): Boolean {
        return otherItem is MainFavouritesItem && otherItem == this
    }
}
