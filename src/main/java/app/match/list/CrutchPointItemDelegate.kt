/*
 * Supplies a fixed point-shaped row: createBinding inflates the point crutch layout into a
 * SingleViewBinding, and createViewHolder hands that binding to a DividerViewHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.SingleViewBinding
import app.match.adapter.DividerViewHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
import app.view.ViewInflater
import com.welteza.app.kz.R

object CrutchPointItemDelegate : BaseItem<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // A null inflation result becomes a NullPointerException with the message rootView instead
        // of a binding around nothing.
        val view = ViewInflater.inflate(
            inflater, "inflater", parent, "parent", R.layout.item_crutch_point, parent, false
        ) ?: throw NullPointerException("rootView")
        return SingleViewBinding(view)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return DividerViewHolder(binding as SingleViewBinding)
    }
}
