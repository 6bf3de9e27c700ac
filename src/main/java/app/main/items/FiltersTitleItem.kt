/*
 * Supplies a header row: createBinding inflates the row layout, takes its MainHeaderView and wraps
 * both in a HeaderBinding, which createViewHolder casts back for TopMatchesTitleViewHolder.
 * Identity is decided by type alone, content by the held TextWrapper.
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
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.uiCore.widget.MainHeaderView
import app.binding.HeaderBinding
import app.topmatches.TopMatchesTitleViewHolder
import androidx.viewbinding.ViewBinding

class FiltersTitleItem(val textWrapper: TextWrapper) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_main_filters_title, parent, false)
        // If the layout has no child with this ID, this fails at once, naming the missing
        // resource, rather than building a binding with a null header.
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.main_header_view) as MainHeaderView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.main_header_view)
            )
        val root = view as ConstraintLayout
        return HeaderBinding(root, headerView)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return TopMatchesTitleViewHolder(binding as HeaderBinding)
    }

    override fun isItemTheSame(otherItem: ListItem): Boolean {
        return otherItem is FiltersTitleItem
    }

    override fun isContentTheSame(otherItem: ListItem): Boolean {
        // Two title rows with different TextWrapper values count as the same row whose content
        // changed.
        return otherItem is FiltersTitleItem && otherItem.textWrapper == textWrapper
    }
}
