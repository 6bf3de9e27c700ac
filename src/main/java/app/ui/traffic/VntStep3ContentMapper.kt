package app.ui.traffic

import adapter.ListItem
import com.welteza.app.model.NetworkTraffic
import com.welteza.app.model.NetworkTrafficEntry
import com.welteza.app.model.toNetworkTrafficEntriesByIds
import lormetec.VntOneLineItem
import lormetec.VntStatusItem
import lormetec.VntTwoLinesItem
import java.text.DateFormat

/**
 * The rows of one recorded request: the same entries the shared file holds, each as its row.
 */
class VntStep3ContentMapper {

    fun map(stepId: String, dateFormat: DateFormat, networkTraffic: NetworkTraffic): List<ListItem> =
        networkTraffic.toNetworkTrafficEntriesByIds(listOf(stepId), dateFormat).flatMap { entry ->
            when (entry) {
                // The method with its status badge, then the URL over the code, message and time,
                // as the file line gives them.
                is NetworkTrafficEntry.Header -> listOf(
                    VntStatusItem(entry.method, entry.status),
                    VntTwoLinesItem(
                        entry.url,
                        listOfNotNull(entry.code?.toString(), entry.message, entry.time?.let { "($it ms)" })
                            .joinToString(" ")
                    ),
                )
                is NetworkTrafficEntry.OneLine -> listOf(VntOneLineItem(entry.label, entry.value))
                is NetworkTrafficEntry.TwoLines -> listOf(VntTwoLinesItem(entry.line1, entry.line2))
                // Separators only space the records apart in the file; one request has none.
                is NetworkTrafficEntry.Separator -> emptyList()
            }
        }
}
