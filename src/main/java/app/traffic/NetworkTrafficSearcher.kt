/*
 * Filters recorded HTTP traffic by a case-insensitive substring of the URL and turns each match
 * into a TrafficEntry list item, newest request first. Each entry's status line comes from the
 * response if there is one, otherwise from a throwable recorded under the same id, otherwise from
 * a placeholder. That same choice sets the status to SUCCESS, FAILURE or UNKNOWN. One date
 * formatter is kept as a field and reused for every entry's start time.
 */
package app.traffic

import app.common.util.createLocalDateFormat
import app.filter.IdFilter
import app.match.list.CrutchHorizontalItemDelegate
import com.welteza.app.model.NetworkTraffic
import com.welteza.app.model.NetworkTrafficEntry
import trafficentry.TrafficEntry
import adapter.ListItem
import java.util.Date

class NetworkTrafficSearcher : TrafficSearcher {

    private val dateFormat = createLocalDateFormat("HH:mm:ss.SSS")

    override fun search(query: String, networkTraffic: NetworkTraffic): List<ListItem> {
        // Seeded with CrutchHorizontalItemDelegate, so a non-blank query that matches nothing
        // still returns a one-item list.
        val result = mutableListOf<ListItem>(CrutchHorizontalItemDelegate)

        val cleanQuery = query.trim()
        // A whitespace-only query returns an empty list, without the leading item that every other
        // result carries.
        if (cleanQuery.isBlank()) return emptyList()

        // Newest requests first
        val httpDataList = networkTraffic.httpDataList
            .filter { it.request.url.contains(cleanQuery, ignoreCase = true) }
            .sortedWith { o1, o2 -> o2.request.timestamp.compareTo(o1.request.timestamp) }

        if (httpDataList.isEmpty()) return result

        httpDataList.forEach { httpData ->
            val (supportText, status) = httpData.request.let { request ->
                val startedAt = dateFormat.format(Date(request.timestamp))
                // Read only when there is no response, so a recorded throwable never overrides a
                // response that did arrive.
                val failureData = networkTraffic.throwableMap[httpData.id]

                httpData.response?.let { response ->
                    val message = response.message.let { msg ->
                        val code = response.code
                        // A blank message becomes OK only for code 200; a blank message with code
                        // 404 stays blank, and the status line then omits it.
                        msg.ifBlank {
                            if (code == 200) {
                                "OK"
                            } else {
                                ""
                            }
                        }
                    }
                    val delay = response.time

                    val supportText = if (message.isBlank()) {
                        val code = response.code
                        "• ${code} • $startedAt • $delay ms"
                    } else {
                        "• ${response.code} $message • $startedAt • $delay ms"
                    }

                    // Any 2xx code counts as success, so a 304 response is marked FAILURE.
                    val status = if (response.code in 200..299) {
                        NetworkTrafficEntry.Status.SUCCESS
                    } else {
                        NetworkTrafficEntry.Status.FAILURE
                    }

                    supportText to status
                } ?: failureData?.let { (throwable, finishedAt: Long) ->
                    val delay = finishedAt - request.timestamp

                    val exceptionName = throwable.javaClass.simpleName
                    // The delay is finishedAt minus the request timestamp, so a request at 1000
                    // that fails at 1250 shows 250 ms.
                    val supportText = "• ${exceptionName} • $startedAt • $delay ms"

                    val status = NetworkTrafficEntry.Status.FAILURE

                    supportText to status
                } ?: run {
                    // There is neither a response nor a failure recorded, so the request is shown
                    // as still pending.
                    val supportText = "• $startedAt • no data yet"
                    val status = NetworkTrafficEntry.Status.UNKNOWN

                    supportText to status
                }
            }

            // Exception is always empty and the filter mode always Disabled here, while the
            // trimmed query is passed along with each entry.
            TrafficEntry(
                id = httpData.id,
                url = httpData.request.url,
                dateAndStatus = supportText,
                exception = "",
                type = httpData.request.method,
                status = status,
                chosenMode = IdFilter.Disabled,
                query = cleanQuery,
            ).let(result::add)
        }

        return result
    }
}
