/*
 * Supplies a fixed spacer row: createBinding inflates the horizontal crutch layout into a
 * SpacerBinding, and createViewHolder wraps that binding in a SpacerViewHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.SpacerBinding
import app.match.adapter.SpacerViewHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
import app.view.ViewInflater
import com.welteza.app.kz.R

object CrutchHorizontalItemDelegate : BaseItem<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = ViewInflater.inflate(
            inflater, "inflater", parent, "parent", R.layout.item_crutch_horizontal, parent, false
        ) ?: throw NullPointerException("rootView")
        return SpacerBinding(view)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast only holds for bindings produced by createBinding above; any other binding type
        // throws ClassCastException.
        return SpacerViewHolder(binding as SpacerBinding)
    }
}
