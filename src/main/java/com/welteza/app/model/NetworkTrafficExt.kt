/*
 * Flattens captured HTTP traffic into a list of display entries. The NetworkTraffic extensions
 * sort the records newest first and put a blank separator between them. Each record is handed to
 * HttpData.toNetworkTrafficEntries together with any throwable stored for its id. The host and id
 * variants filter a copy of the traffic and then take the same path. Each record yields a date
 * line, a summary header and the request section, then either the response section or an error
 * stack trace.
 */
package com.welteza.app.model

import com.welteza.app.model.NetworkTrafficEntry.Status
import http.logging.HttpData
import java.text.DateFormat
import java.util.Date

fun NetworkTraffic.toNetworkTrafficEntries(
    dateFormat: DateFormat
): List<NetworkTrafficEntry> {
    val entries = mutableListOf<NetworkTrafficEntry>()

    // Descending order puts the latest request first. sortedByDescending is stable, so records
    // with equal timestamps keep their original relative order.
    val httpDataListSortedByRequestTimestamp =
        httpDataList.sortedByDescending { it.request.timestamp }

    httpDataListSortedByRequestTimestamp.forEachIndexed { index, httpRecord ->
        if (index != 0) {
            entries.add(NetworkTrafficEntry.Separator("\n\n\n"))
        }
        entries.addAll(
            httpRecord.toNetworkTrafficEntries(
                dateFormat,
                throwableMap[httpRecord.id]
            )
        )
    }
    return entries
}

fun NetworkTraffic.toNetworkTrafficEntriesByHosts(
    hosts: List<String>,
    dateFormat: DateFormat
): List<NetworkTrafficEntry> {
    // Hosts must match exactly, and an empty hosts list produces no entries.
    val filteredHttpDataList = httpDataList.filter { hosts.contains(it.request.host) }

    // copy replaces only httpDataList, so throwableMap stays whole and error lookups still work
    // for the records that are kept.
    return this
        .copy(httpDataList = filteredHttpDataList)
        .toNetworkTrafficEntries(dateFormat)
}

fun NetworkTraffic.toNetworkTrafficEntriesByIds(
    ids: List<String>,
    dateFormat: DateFormat
): List<NetworkTrafficEntry> {
    val filteredHttpDataList = httpDataList.filter { ids.contains(it.id) }

    return this
        .copy(httpDataList = filteredHttpDataList)
        .toNetworkTrafficEntries(dateFormat)
}

fun HttpData.toNetworkTrafficEntries(
    dateFormat: DateFormat,
    throwableAndTs: Pair<Throwable, Long>?
): List<NetworkTrafficEntry> {
    val entries = mutableListOf<NetworkTrafficEntry>()
    val request = this.request
    val response = this.response

    val costTime: Long?
    val status: Status
    val statusString: String?

    when {
        // A response takes precedence, so when a record has both a response and a throwable, its
        // status comes from the response code.
        response != null -> {
            costTime = response.time
            val statusCode = response.code
            // Only 2xx codes count as success; for example, 204 gives SUCCESS while 304 or 404
            // gives FAILURE.
            status = when (statusCode) {
                in 200..299 -> Status.SUCCESS
                else -> Status.FAILURE
            }
            // A blank message falls back to "OK" only for code 200. A 404 with a blank message
            // gets a null status string.
            statusString = response.message
                .takeIf { it.isNotBlank() }
                ?: if (statusCode == 200) "OK" else null
        }
        throwableAndTs != null -> {
            // The elapsed time runs from the request to the moment the error was recorded; for
            // example, an error at 1500 on a request at 1000 gives 500.
            costTime = throwableAndTs.second - request.timestamp
            status = Status.FAILURE
            // The runtime class name of the throwable, such as its simple exception type name,
            // serves as the status text.
            statusString = throwableAndTs.first::class.java.simpleName
        }
        else -> {
            costTime = null
            status = Status.UNKNOWN
            statusString = null
        }
    }

    val dateString = dateFormat.format(Date(request.timestamp))

    // The label is empty, so only the formatted date shows on this line.
    entries.add(NetworkTrafficEntry.OneLine(label = "", value = dateString))

    entries.add(
        NetworkTrafficEntry.Header(
            request.url,
            response?.code,
            costTime,
            request.method,
            status,
            statusString
        )
    )

    entries.add(NetworkTrafficEntry.OneLine("Request", ""))

    // Each header pair goes on its own line, indented four spaces. The Headers entry is added even
    // when there are no headers, with an empty value.
    request.headers
        .asIterable()
        .joinToString("\n") {
            "    ${it.first}: ${it.second}"
        }
        .also {
            entries.add(NetworkTrafficEntry.TwoLines("Headers:", it))
        }

    val requestBody = request.body
    // A blank request body or content length is left out.
    if (requestBody.isNotBlank()) {
        entries.add(NetworkTrafficEntry.TwoLines("Body:", requestBody))
    }

    val requestContentLength = request.contentLength
    if (requestContentLength.isNotBlank()) {
        entries.add(NetworkTrafficEntry.OneLine("Content length:", requestContentLength))
    }

    // The response section and the error section exclude each other, and the error trace shows
    // only when no response exists.
    if (response != null) {
        entries.add(NetworkTrafficEntry.Separator("------\n"))

        entries.add(NetworkTrafficEntry.OneLine("Response", ""))

        response.headers
            .asIterable()
            .joinToString("\n") {
                "    ${it.first}: ${it.second}"
            }
            .also {
                entries.add(NetworkTrafficEntry.TwoLines("Headers:", it))
            }

        val responseBody = response.body
        if (responseBody.isNotBlank()) {
            entries.add(NetworkTrafficEntry.TwoLines("Body:", responseBody))
        }

        val contentLength = response.contentLength
        if (contentLength.isNotBlank()) {
            entries.add(NetworkTrafficEntry.OneLine("Content length:", contentLength))
        }

        val gzippedLength = response.gzippedLength
        if (gzippedLength.isNotBlank()) {
            entries.add(NetworkTrafficEntry.OneLine("Gzipped-content length:", gzippedLength))
        }
    }
    else if (throwableAndTs != null) {
        entries.add(NetworkTrafficEntry.Separator("------\n"))

        throwableAndTs.first.stackTraceToString()
            .also {
                entries.add(NetworkTrafficEntry.TwoLines("Error:", it))
            }
    }

    return entries
}
