/*
 * List row holding a query string, a navigation command and an index. It inflates an
 * ItemScreensBinding and hands it to a HighlightedTextHolder.
 */
package listitems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welteza.app.model.navCmd.NavCmd
import databinding.ItemScreensBinding
import app.ui.list.HighlightedTextHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
/**
 * Screen item
 */
class ScreenItem(
    val query: String,
    val navCmd: NavCmd,
    val screenIndex: Int
) : SimpleBaseItem() {

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return HighlightedTextHolder(binding as ItemScreensBinding)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemScreensBinding.inflate(inflater, parent, false)
    }

    override fun areItemsTheSame(other: ListItem): Boolean {
        if (other !is ScreenItem) return false

        // Two rows count as the same entry when their commands share uniqueLabel, even if their
        // query or index differ.
        return this.navCmd.uniqueLabel == other.navCmd.uniqueLabel
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        if (other !is ScreenItem) return false

        // A change to the index, the command (by its equals) or the query marks the row's content
        // as changed.
        return this.screenIndex == other.screenIndex &&
                this.navCmd == other.navCmd &&
                this.query == other.query
    }
}
