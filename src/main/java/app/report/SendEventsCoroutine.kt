/*
 * Builds one EventsRequest from the events ClickHouseReport has stored, then either keeps it or
 * sends it. send holds the report's mutex for the whole run, so no event is written to the file in
 * the meantime. sendToAnalytics reads StoredEvents and turns each list back into objects of the
 * class passed for it. It then either saves the request back to the file or submits it and deletes
 * the file. A failure while building or submitting is logged and leaves the file as it was.
 */
package app.report

import app.common.util.StringUtils
import app.events.ActionEvent
import app.events.BetRequest
import app.events.BetSettlement
import app.events.ClickEvent
import app.events.Deposit
import app.events.PageView
import app.events.Withdrawal
import app.events.request.EventsRequest
import com.welteza.app.model.KoinHelper
import kotlinx.coroutines.sync.withLock

/**
 * Each Class argument is the type that one StoredEvents list is read back as. ClickHouseReport
 * passes them in the order BetRequest, BetSettlement, ActionEvent, ClickEvent, Deposit,
 * Withdrawal, PageView.
 */
internal class SendEventsCoroutine(
    private val report: ClickHouseReport,
    private val eventsStorage: Class<BetRequest>,
    private val eventsSerializer: Class<BetSettlement>,
    private val eventsChunker: Class<ActionEvent>,
    private val eventsWriter: Class<ClickEvent>,
    private val eventsSender: Class<Deposit>,
    private val eventsCleaner: Class<Withdrawal>,
    private val eventsLimiter: Class<PageView>
) {

    suspend fun send() {
        runCatching {
            report.mutex.withLock {
                sendToAnalytics()
            }
        }.onFailure {
            // The failure is caught here, so the calling loop in ClickHouseReport keeps running.
            report.logger.logWithTag(it, "ClickHouse")
        }
    }

    private suspend fun sendToAnalytics() {
        report.firstCall.tryDelay()

        // load stored events

        val storedEvents = report.loadStoredEvents()

        // prepare request

        val request = run {
            // Origin info comes from the settings as they are now, not as they were when the
            // events were stored.
            val originInfo = report.originInfo()
            val betRequest = report.serializeAll(
                source = storedEvents.betRequest,
                factory = eventsStorage
            )
            val betSettlement = report.serializeAll(
                source = storedEvents.betSettlement,
                factory = eventsSerializer
            )
            val actionEvent = report.serializeAll(
                source = storedEvents.actionEvent,
                factory = eventsChunker
            )
            val clickEvent = report.serializeAll(
                source = storedEvents.clickEvent,
                factory = eventsWriter
            )
            val deposit = report.serializeAll(
                source = storedEvents.deposit,
                factory = eventsSender
            )
            val withdrawal = report.serializeAll(
                source = storedEvents.withdrawal,
                factory = eventsCleaner
            )
            val pageView = report.serializeAll(
                source = storedEvents.pageView,
                factory = eventsLimiter
            )
            EventsRequest(
                originInfo = originInfo,
                betRequest = betRequest,
                betSettlement = betSettlement,
                actionEvent = actionEvent,
                clickEvent = clickEvent,
                deposit = deposit,
                withdrawal = withdrawal,
                pageView = pageView
            )
        }

        val digitRegex = StringUtils.DIGIT_REGEX

        // check need to collect events

        val requestCreationTimestamp = request.timestamp()
        val requestTimeDiff = System.currentTimeMillis() - requestCreationTimestamp
        // 120000 ms is two minutes. A request whose timestamp is 90 s old is written back and
        // waits for a later pass, while one 130 s old goes on to be sent.
        if (requestTimeDiff <= 120000L) {
            report.saveEvents(request)
            return
        }

        // send request

        val requestSize = request.size()
        report.logger.logWithTag("send event request, (size: $requestSize)", "ClickHouse")
        // The client is fetched through KoinHelper.apiScope on each send.
        val newClient = KoinHelper.apiScope.getLeaguesRepository().load()
        newClient.submit(request)

        // delete stored events

        runCatching {
            // Deletion happens only after submit returns. If submit throws, this step is skipped
            // and the events stay in the file for the next pass.
            report.requestStorage.file.delete()
            report.logger.logWithTag("event request was deleted", "ClickHouse")
        }.onFailure {
            report.logger.logWithTag(it, "ClickHouse")
        }
    }
}
