/*
 * Renders a header row from a TextWrapper, with identity and content both decided by comparing the
 * TextWrapper with ==. createBinding requires a name_text_view child and builds a
 * ListHeaderFramedTextBinding for MarginViewHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import app.binding.ListHeaderFramedTextBinding
import app.match.adapter.MarginViewHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.view.ViewInflater
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.TextWrapper

class ListHeaderItemDelegate(
    val textWrapper: TextWrapper,
) : BaseItem<ViewBinding>() {

    /**
     * True on every instance, so its comparison in isSameItem never tells two headers apart.
     */
    val showDivider = true

    override fun areContentsEqual(otherItem: ListItem) = isSameItem(otherItem)

    override fun isSameItem(otherItem: ListItem): Boolean {
        if (otherItem !is ListHeaderItemDelegate) return false
        return otherItem.showDivider == showDivider && otherItem.textWrapper == textWrapper
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = ViewInflater.inflate(
            inflater, "inflater", parent, "parent", R.layout.item_list_header, parent, false
        )
        // The cast to AppCompatTextView? throws ClassCastException if a view with this ID exists
        // but has another type; null means the ID is absent.
        val nameTextView = ViewBindings.findChildViewById<View>(view, R.id.name_text_view) as AppCompatTextView?
        if (nameTextView == null) {
            val resourceName = view.resources.getResourceName(R.id.name_text_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The root is cast to FrameLayout and passed in both the first and last positions of the
        // binding.
        val layout = view as FrameLayout
        return ListHeaderFramedTextBinding(layout, nameTextView, layout)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return MarginViewHolder(binding as ListHeaderFramedTextBinding)
    }
}
