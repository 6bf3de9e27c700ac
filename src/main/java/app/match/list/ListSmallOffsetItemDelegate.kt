/*
 * Supplies a fixed small-offset row: createBinding inflates item_list_small_offset into a
 * SmallOffsetSingleViewBinding, and createViewHolder gives that binding to a PlaceholderHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.SmallOffsetSingleViewBinding
import app.match.adapter.PlaceholderHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
import app.view.ViewInflater
import com.welteza.app.kz.R

object ListSmallOffsetItemDelegate : BaseItem<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = ViewInflater.inflate(
            inflater, "inflater", parent, "parent", R.layout.item_list_small_offset, parent, false
        ) ?: throw NullPointerException("rootView")
        return SmallOffsetSingleViewBinding(view)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // Any binding not made by createBinding above fails this cast with ClassCastException.
        return PlaceholderHolder(binding as SmallOffsetSingleViewBinding)
    }
}
