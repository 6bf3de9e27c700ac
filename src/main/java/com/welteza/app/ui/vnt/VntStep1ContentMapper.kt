package com.welteza.app.ui.vnt

import adapter.ListItem
import app.match.list.CrutchHorizontalItemDelegate
import app.networktraffic.step1.ShareState
import com.welteza.app.model.NetworkTraffic
import share.ShareItem

/**
 * The rows of the network traffic step 1 screen: one row a recorded host, the host of the newest
 * request first, each with the screen's share state.
 */
class VntStep1ContentMapper {

    fun map(state: ShareState, networkTraffic: NetworkTraffic): List<ListItem> {
        val hosts = networkTraffic.httpDataList
            .sortedByDescending { it.request.timestamp }
            .map { it.request.host }
            .distinct()
        // The leading item comes first as on the other steps.
        return listOf<ListItem>(CrutchHorizontalItemDelegate) + hosts.map { host -> ShareItem(host, state) }
    }
}
