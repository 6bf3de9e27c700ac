/*
 * Supplies a fixed small loading row: createBinding inflates item_load_mini, confirms it contains
 * a progress_bar and wraps only the FrameLayout root in a FrameLayoutBinding, which
 * createViewHolder passes to a SimpleHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import app.binding.FrameLayoutBinding
import app.match.adapter.SimpleHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
import app.view.ViewInflater
import com.welteza.app.kz.R

object LoadMiniItemDelegate: BaseItem<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = ViewInflater.inflate(
            inflater,
            "inflater",
            parent,
            "parent",
            R.layout.item_load_mini,
            parent,
            false
        )
        // The progress bar is checked but not kept; the lookup fails with a NullPointerException
        // carrying its resource name when the ID is absent, and with ClassCastException when the
        // view is not a ProgressBar.
        if (ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar? == null) {
            val resourceName = view.resources.getResourceName(R.id.progress_bar)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val layout = view as FrameLayout
        return FrameLayoutBinding(layout)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return SimpleHolder(binding as FrameLayoutBinding)
    }
}
