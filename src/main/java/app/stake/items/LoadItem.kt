/*
 * Single shared list item for a loading row. It inflates a layout holding a progress bar and wraps
 * only the root in a PlainFrameLayoutBinding, which an EmptyViewHolder shows.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import app.binding.PlainFrameLayoutBinding
import app.stake.holder.EmptyViewHolder
import com.welteza.app.kz.R
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
object LoadItem : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val v = inflater.inflate(R.layout.item_timeline_load, parent, false)

        // The progress bar must be present even though the binding keeps only the root.
        if (v.findViewById<ProgressBar>(R.id.progress_bar) == null) {
            // Fails early, naming the missing resource, instead of showing a row with no spinner.
            throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.progress_bar))
        }

        // The root cast assumes the layout's root is a FrameLayout.
        return PlainFrameLayoutBinding(
            v as FrameLayout
        )
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return EmptyViewHolder(binding as PlainFrameLayoutBinding)
    }

}
