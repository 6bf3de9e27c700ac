/*
 * Provides a single shared placeholder row: createBinding inflates a shimmer layout, checks that
 * eight expected children exist, and returns a ShimmerBinding around the root alone, which
 * createViewHolder casts back for PlaceholderViewHolder. As an object it has one instance, and it
 * does not override the diff checks.
 */
package app.main.items

import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.kz.R
import app.binding.ShimmerBinding
import app.topmatches.PlaceholderViewHolder
import androidx.viewbinding.ViewBinding

object LoadingItem : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_top_load, parent, false)
        // This cast runs before the child checks, so a root that is not a ShimmerFrameLayout fails
        // with ClassCastException before any missing-view error.
        val layout = view as ShimmerFrameLayout

        // Reports a required child view that the inflated layout lacks.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These lookups only assert that each child is present; their results are dropped, so the
        // binding exposes none of them.
        ViewBindings.findChildViewById<View>(view, R.id.view_2) ?: missing(R.id.view_2)
        ViewBindings.findChildViewById<View>(view, R.id.view_3) ?: missing(R.id.view_3)
        ViewBindings.findChildViewById<View>(view, R.id.view_4) ?: missing(R.id.view_4)
        ViewBindings.findChildViewById<View>(view, R.id.view_5) ?: missing(R.id.view_5)
        ViewBindings.findChildViewById<View>(view, R.id.view_6) ?: missing(R.id.view_6)
        ViewBindings.findChildViewById<View>(view, R.id.view_7) ?: missing(R.id.view_7)
        ViewBindings.findChildViewById<View>(view, R.id.view_8) ?: missing(R.id.view_8)
        ViewBindings.findChildViewById<View>(view, R.id.view_9) ?: missing(R.id.view_9)
        return ShimmerBinding(layout)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return PlaceholderViewHolder(binding as ShimmerBinding)
    }
}
