/*
 * Defines one shared header row for the sport list. createBinding inflates the header layout and
 * checks that the configure button, divider and label all exist. Only the root FrameLayout and the
 * configure button go into the TextFrameItemBinding, which createBindingViewHolder casts back for
 * its view holder.
 */
package app.line.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import app.binding.TextFrameItemBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import app.sport.adapter.SportFooterViewHolder
import com.welteza.app.kz.R

/**
 * Being an object, every header row in any list is this same instance.
 */
object SportHeaderItem : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_line_sport_header, parent, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var missingId = R.id.configure_button
        val configureButton = ViewBindings.findChildViewById<View>(view, R.id.configure_button) as AppCompatTextView?
        if (configureButton != null) {
            missingId = R.id.divider_view
            // The divider and label are only checked for presence; their references are dropped
            // afterwards.
            if ((ViewBindings.findChildViewById<View>(view, R.id.divider_view) as View?) != null) {
                missingId = R.id.label_text_view
                if ((ViewBindings.findChildViewById<View>(view, R.id.label_text_view) as AppCompatTextView?) != null) {
                    return TextFrameItemBinding(view as FrameLayout, configureButton)
                }
            }
        }
        // missingId names the first child whose lookup came back null, e.g. divider_view when the
        // button exists but the divider does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return SportFooterViewHolder(binding as TextFrameItemBinding)
    }
}
