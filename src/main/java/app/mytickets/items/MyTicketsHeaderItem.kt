/*
 * Header row of the ticket list, declared as a singleton, so every list holding it shares one
 * instance; its binding wraps only the inflated root and is passed to a FooterViewHolder.
 */
package app.mytickets.items

import adapter.SimpleBaseItem
import app.binding.ContainerLayoutBinding
import adapter.AnyItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.databinding.ItemMyTicketsHeaderBinding
import viewholders.FooterViewHolder

object MyTicketsHeaderItem : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): androidx.viewbinding.ViewBinding {
        return ItemMyTicketsHeaderBinding.inflate(inflater, parent, false).let { ContainerLayoutBinding(it.root) }
    }

    override fun createViewHolder(probablyBinding: androidx.viewbinding.ViewBinding): AnyItemViewHolder {
        // Works only with the ContainerLayoutBinding that createBinding returns.
        val binding = probablyBinding as ContainerLayoutBinding
        return FooterViewHolder(binding)
    }

}
