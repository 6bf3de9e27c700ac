/*
 * Builds an empty-state text row for the ticket list. Both identity and content compare rowId
 * alone, so two empty rows with equal rowId count as the same, unchanged row. Its binding exposes
 * the inflated root and its empty text view, which createViewHolder hands to a TextViewHolder.
 */
package app.mytickets.items

import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.kz.databinding.ItemMyTicketsEmptyBinding
import viewholders.TextViewHolder
import app.binding.TextBinding

class MyTicketsEmptyItem(val rowId: Int) : SimpleBaseItem() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MyTicketsEmptyItem) return false

        return otherItem.rowId == rowId
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MyTicketsEmptyItem) return false

        // Same check as areContentsTheSame, so a matching item is never reported as changed.
        return otherItem.rowId == rowId
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): androidx.viewbinding.ViewBinding {
        return ItemMyTicketsEmptyBinding.inflate(inflater, parent, false).let { TextBinding(it.root, it.emptyTextView) }
    }

    override fun createViewHolder(probablyBinding: androidx.viewbinding.ViewBinding): AnyItemViewHolder {
        // Fails with ClassCastException unless given the TextBinding from createBinding.
        val binding = probablyBinding as TextBinding
        return TextViewHolder(binding)
    }

}
