/*
 * Builds the loading row shown in the ticket list: createBinding inflates the loading layout and
 * wraps just its root view, and createViewHolder takes that wrapper and hands it to a
 * HeaderViewHolder.
 */
package app.mytickets.items

import adapter.SimpleBaseItem
import app.binding.MyTicketLoadShimmerBinding
import adapter.AnyItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.databinding.ItemMyTicketLoadBinding
import viewholders.HeaderViewHolder

/**
 * Loading placeholder row. It overrides neither equality check, so list diffing treats it however
 * SimpleBaseItem decides.
 */
class MyTicketLoadingItem : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): androidx.viewbinding.ViewBinding {
        return ItemMyTicketLoadBinding.inflate(inflater, parent, false).let { MyTicketLoadShimmerBinding(it.root) }
    }

    override fun createViewHolder(probablyBinding: androidx.viewbinding.ViewBinding): AnyItemViewHolder {
        // Only a binding made by this class's createBinding passes this cast.
        val binding = probablyBinding as MyTicketLoadShimmerBinding
        return HeaderViewHolder(binding)
    }

}
