/*
 * Turns ErrorDialogParams and a compact flag into a list row whose view is an ErrorView;
 * createBinding builds a DoubleErrorBinding from that view and createViewHolder hands it to
 * ActionsViewHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.DoubleErrorBinding
import actions.ErrorDialogParams
import app.match.adapter.ActionsViewHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.view.ViewInflater
import com.welteza.app.kz.R
import com.welteza.app.uiCore.widget.errorView.ErrorView

class ErrorItemDelegate(
    val errorViewState: ErrorDialogParams,
    val isCompact: Boolean,
) : BaseItem<ViewBinding>() {

    override fun areContentsEqual(otherItem: ListItem) =
        otherItem is ErrorItemDelegate &&
                otherItem.errorViewState == errorViewState &&
                otherItem.isCompact == isCompact

    /**
     * Any two error rows match here whatever their fields, so new params or a change of isCompact
     * shows up through areContentsEqual as a content update of one row.
     */
    override fun isSameItem(otherItem: ListItem) =
        otherItem is ErrorItemDelegate

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = ViewInflater.inflate(
            inflater, "inflater", parent, "parent", R.layout.item_error, parent, false
        ) ?: throw NullPointerException("rootView")
        // Throws ClassCastException if the root of item_error is not an ErrorView; that one view
        // fills both binding slots.
        val errorView = view as ErrorView
        return DoubleErrorBinding(errorView, errorView)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return ActionsViewHolder(binding as DoubleErrorBinding)
    }
}
