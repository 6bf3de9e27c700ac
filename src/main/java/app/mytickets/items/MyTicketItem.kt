/*
 * Turns one ticket into a list row for a diffing adapter. Row identity is the ticket number alone,
 * while content equality also covers the whole ticket and the query. createBinding and
 * createViewHolder must be used as a pair: the first wraps the inflated layout's date, icon,
 * number and cup views in one binding, and the second expects that exact binding type.
 */
package app.mytickets.items

import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.drive.DriveMyTicket
import com.welteza.app.databinding.ItemMyTicketBinding
import app.binding.MyTicketImageTextPairBinding
import viewholders.HighlightViewHolder

class MyTicketItem(
    val query: String,
    val myTicket: DriveMyTicket
) : SimpleBaseItem() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MyTicketItem) return false

        // Including query means the same ticket under a new query counts as changed content, so
        // the row is rebound rather than kept.
        return (otherItem.myTicket == myTicket) && (otherItem.query == query)
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MyTicketItem) return false

        // Two rows with equal numbers are the same item even if other ticket fields differ;
        // areContentsTheSame then decides whether it changed.
        return otherItem.myTicket.number == myTicket.number
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): androidx.viewbinding.ViewBinding {
        val b = ItemMyTicketBinding.inflate(inflater, parent, false)
        return MyTicketImageTextPairBinding(b.root, b.myTicketDate, b.myTicketIcon, b.myTicketNumber, b.icCupImageView)
    }

    override fun createViewHolder(probablyBinding: androidx.viewbinding.ViewBinding): AnyItemViewHolder {
        // The cast only succeeds for the binding built in createBinding; any other ViewBinding
        // throws ClassCastException here.
        val binding = probablyBinding as MyTicketImageTextPairBinding
        return HighlightViewHolder(binding)
    }

}
