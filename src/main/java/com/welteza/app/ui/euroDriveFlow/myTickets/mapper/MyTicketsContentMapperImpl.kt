/*
 * Builds the row lists for the tickets screen. mapMyTickets always puts a header first, then adds
 * either all tickets, a filtered subset or one of two prebuilt empty-state rows. mapLoading and
 * mapNeedAuth return a fresh list on each call, but they fill it with item instances created once
 * per mapper, so repeated calls hand out the same item objects.
 */
package com.welteza.app.ui.euroDriveFlow.myTickets.mapper

import com.welteza.app.R
import com.welteza.app.model.MyTicket
import com.welteza.app.ui.common.item.ErrorItem
import com.welteza.app.ui.common.item.NeedAuthItem
import com.welteza.app.ui.euroDriveFlow.myTickets.item.MyTicketItem
import com.welteza.app.ui.euroDriveFlow.myTickets.item.MyTicketLoadItem
import com.welteza.app.ui.euroDriveFlow.myTickets.item.MyTicketsHeaderItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.widget.ErrorView

class MyTicketsContentMapperImpl : MyTicketsContentMapper {

    private val needAuthItem = NeedAuthItem()
    /**
     * Five skeleton rows shown while tickets load; the same five instances go into every list
     * mapLoading returns.
     */
    private val cachedLoadItems = listOf(
        MyTicketLoadItem(),
        MyTicketLoadItem(),
        MyTicketLoadItem(),
        MyTicketLoadItem(),
        MyTicketLoadItem()
    )
    /**
     * Shown when the user has no tickets at all, with its button hidden.
     */
    private val emptyTicketsItem = ErrorItem(
        ErrorView.StateBuilder(R.attr.lottieNotFound)
            .withButtonVisibility(false)
            .withTitleAndMessage(
                R.string.euro_drive_empty_my_tickets_title,
                R.string.euro_drive_empty_my_tickets_message,
            )
            .create()
    )
    private val emptySearchResultItem = ErrorItem(
        ErrorView.StateBuilder(R.attr.lottieNotFound)
            .withTitleAndMessage(R.string.err_not_found_title, R.string.err_not_found_message)
            .withButtonVisibility(false)
            .create()
    )

    override fun mapMyTickets(tickets: List<MyTicket>, query: String): List<FlexibleItem> {
        val list = mutableListOf<FlexibleItem>()

        // add header
        list.add(MyTicketsHeaderItem())

        // Having no tickets is checked before the query, so an empty account never shows the
        // not-found row, whatever the query is.
        if (tickets.isEmpty()) {
            list.add(emptyTicketsItem)

            return list
        }

        // Only the exact empty string skips filtering; a query made of spaces still goes through
        // the filter.
        if (query == "") {
            list.addAll(tickets.map { MyTicketItem(it) })

            return list
        }

        // Case-sensitive prefix match on the ticket number: the query "12" keeps "123" and "1299"
        // but drops "312".
        val filteredTickets = tickets.filter { it.number.startsWith(query) }
        if (filteredTickets.isEmpty()) {
            list.add(emptySearchResultItem)

            return list
        }

        list.addAll(filteredTickets.map { MyTicketItem(it) })

        return list
    }

    override fun mapLoading(): List<FlexibleItem> {
        val list = mutableListOf<FlexibleItem>()

        list.addAll(cachedLoadItems)

        return list
    }

    override fun mapNeedAuth(): List<FlexibleItem> {
        val list = mutableListOf<FlexibleItem>()

        list.add(needAuthItem)

        return list
    }
}
