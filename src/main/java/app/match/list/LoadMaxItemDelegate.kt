/*
 * Supplies a fixed loading row: createBinding inflates item_load_max, requires its root to be a
 * FrameLayout and wraps it in a SimpleFrameBinding, which createViewHolder hands to a BlankHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.binding.SimpleFrameBinding
import app.match.adapter.BlankHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
import app.view.ViewInflater
import com.welteza.app.kz.R

object LoadMaxItemDelegate: BaseItem<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // A null inflation result becomes a NullPointerException named rootView; a root that is
        // not a FrameLayout then fails the cast below with ClassCastException.
        val view = ViewInflater.inflate(
            inflater,
            "inflater",
            parent,
            "parent",
            R.layout.item_load_max,
            parent,
            false
        ) ?: throw NullPointerException("rootView")
        val layout = view as FrameLayout
        return SimpleFrameBinding(layout)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return BlankHolder(binding as SimpleFrameBinding)
    }
}
