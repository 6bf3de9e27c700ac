/*
 * Collects analytics events as ClickHouse records in a local JSON file and leaves the sending to
 * SendEventsCoroutine. onEvent builds each record with toRecord on the caller's thread. On
 * Dispatchers.IO and under the shared mutex, it then reads the file as StoredEvents, appends the
 * record's JSON to the list for its type and writes the file back. A loop started in init runs
 * SendEventsCoroutine, which takes the same mutex and uses loadStoredEvents, serializeAll,
 * originInfo, saveEvents and requestStorage to build the request and then either keep it or send
 * it and delete the file. Both storing and sending happen only while isEnabled holds.
 */
package app.report

import android.app.Application
import android.os.Build
import app.actions.AcCheckParamsProvider
import app.actions.Logger
import app.analytics.events.AnalyticsEvent
import app.analytics.events.ClickWithdrawEvent
import app.analytics.events.DepositClickEvent
import app.analytics.events.PaymentMethodClickEvent
import app.analytics.events.PlaceBetEvent
import app.analytics.events.ScreenViewEvent
import app.callbacks3.UserEventListener
import app.config.AppSettings
import app.events.ActionEvent
import app.events.BetRequest
import app.events.BetSettlement
import app.events.ClickEvent
import app.events.Deposit
import app.events.DeviceProps
import app.events.OriginInfo
import app.events.PageView
import app.events.Withdrawal
import app.events.request.EventsRequest
import app.repository.impl.DeviceCountryProvider
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.welteza.app.model.FileBundle
import com.welteza.app.model.FirstCall
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * Fetches the provider from KoinHelper on each call rather than holding it in a field.
 */
private object AcCheckParamsGetter : () -> AcCheckParamsProvider {

    override fun invoke(): AcCheckParamsProvider {
        return KoinHelper.acCheckParamsProvider
    }
}

/**
 * Turns analytics events into ClickHouse event records and keeps them, as JSON, in a file under
 * filesDir; SendEventsCoroutine sends them in one request. The mutex serializes every read and
 * write of that file.
 */
class ClickHouseReport(
    internal val logger: Logger,
    application: Application,
    private val deviceCountryProvider: DeviceCountryProvider,
    private val appSettings: AppSettings,
) : UserEventListener, CoroutineScope {

    /**
     * The context has no Job, so the send loop and each file write launched here are not tied to a
     * parent that could cancel them.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    /**
     * onEvent's read-append-write holds this lock, and so does SendEventsCoroutine.send for its
     * whole run. An event stored during a send therefore waits, instead of landing in a file that
     * is about to be deleted.
     */
    internal val mutex = Mutex()
    /**
     * Only SendEventsCoroutine uses this, calling tryDelay on it at the start of each send.
     */
    internal val firstCall = FirstCall()
    private val gson = Gson()
    /**
     * The file holds StoredEvents after onEvent and a whole EventsRequest after saveEvents. Both
     * use the same list keys, so either form reads back as StoredEvents.
     */
    internal val requestStorage = FileBundle(
        File(application.filesDir, "click_house_events_request.json"),
        "click_house_events_request.json",
        "application/json",
    )

    init {
        // Once a minute; SendEventsCoroutine sends the stored events once the oldest of them is
        // more than two minutes old.
        launch {
            try {
                while (true) {
                    if (isEnabled()) {
                        SendEventsCoroutine(
                            this@ClickHouseReport,
                            BetRequest::class.java,
                            BetSettlement::class.java,
                            ActionEvent::class.java,
                            ClickEvent::class.java,
                            Deposit::class.java,
                            Withdrawal::class.java,
                            PageView::class.java,
                        ).send()
                    }
                    // The pause follows every check, including when sending is off, so isEnabled
                    // is evaluated again each minute.
                    delay(60_000)
                }
            } catch (e: Throwable) {
                // Failures inside a send are caught by send itself, so this catch gets other
                // throwables, such as one from isEnabled, and the loop then stops for the life of
                // this object.
                logger.logWithTag("events looper error", TAG)
                logger.logWithTag(e, TAG)
            }
        }
    }

    override fun onUserLoaded(user: User) {
        // do nothing
    }

    override fun onEvent(event: AnalyticsEvent) {
        // Events raised while ClickHouse is off are never stored.
        if (!isEnabled()) return
        // The record is built before launch, so its login, device and country are those at the
        // time of the event.
        val record = toRecord(event)
        launch {
            runCatching {
                mutex.withLock {
                    val storedEvents = loadStoredEvents()
                    storedEvents.add(record, gson.toJsonTree(record))
                    // The whole file is rewritten for each event, so its size grows with the
                    // number of events stored since the last send.
                    requestStorage.file.writeText(gson.toJson(storedEvents))
                }
            }.onFailure {
                logger.logWithTag(it, TAG)
            }
        }
    }

    override fun onClosed() {
        // do nothing
    }

    private fun isEnabled(): Boolean {
        // Reads the current settings value and builds fresh check params on each call, so a change
        // in settings or user applies from the next event or loop pass.
        return appSettings.infoFlow.value.clickHouseAnalyticSettings.isAvailable(AcCheckParamsGetter().buildCheckParams())
    }

    /**
     * A bet becomes a BetRequest, a screen view a PageView, a deposit, withdraw or payment method
     * click a ClickEvent, and any other event an ActionEvent named after it.
     */
    private fun toRecord(event: AnalyticsEvent): Any {
        val checkParams = AcCheckParamsGetter().buildCheckParams()
        // Without a user, the login is empty and the record is still built.
        val login = checkParams.user?.login.orEmpty()
        val deviceId = checkParams.deviceUUID
        val countryCode = deviceCountryProvider.countryCode.orEmpty()
        val deviceProps = DeviceProps(Build.VERSION.RELEASE, Build.MODEL)
        return when (event) {
            is PlaceBetEvent -> BetRequest(
                betId = event.betId,
                login = login,
                isBonus = event.bonusId != null,
                currency = checkParams.user.betCurrency.code,
                deviceId = deviceId,
                betAmount = event.sumBd,
                timestamp = event.timestamp,
                countryCode = countryCode,
                outcomeData = event.entries.map { BetRequest.Outcome(it.isLive, it.sportId) },
                deviceAdditionalProps = deviceProps,
            )
            is ScreenViewEvent -> PageView(
                login,
                deviceId,
                // Screens that give no page type are ELSE.
                (event.screenParameters["pageType"] as? PageType ?: PageType.ELSE).name,
                event.timestamp,
                countryCode,
                deviceProps,
            )
            is PaymentMethodClickEvent -> ClickEvent(
                login,
                deviceId,
                event.name,
                ClickEvent.ClickData(event.payment.paymentId),
                event.timestamp,
                countryCode,
                deviceProps,
            )
            is DepositClickEvent, is ClickWithdrawEvent -> ClickEvent(
                login,
                deviceId,
                event.name,
                null,
                event.timestamp,
                countryCode,
                deviceProps,
            )
            else -> ActionEvent(login, deviceId, event.name, event.timestamp, countryCode, deviceProps)
        }
    }

    internal fun loadStoredEvents(): StoredEvents {
        return try {
            // A missing, blank or unparsable file counts as no events; the next write replaces it.
            if (!requestStorage.file.exists()) return StoredEvents()
            val json = requestStorage.file.readText()
            if (json.isBlank()) StoredEvents() else gson.fromJson(json, StoredEvents::class.java)
        } catch (e: Throwable) {
            logger.logWithTag(e, TAG)
            StoredEvents()
        }
    }

    internal fun originInfo(): OriginInfo {
        val settings = appSettings.infoFlow.value.clickHouseAnalyticSettings
        // Read when a request is built, so the origin reflects the settings at send time, not when
        // the events were stored.
        return OriginInfo(settings.domain, settings.platform)
    }

    internal fun <T> serializeAll(source: List<JsonElement>, factory: Class<T>): List<T> {
        // Each element is parsed back into the given class. A parse failure throws out of the send
        // before the file is deleted, leaving it as it was.
        return source.map { gson.fromJson(it, factory) }
    }

    internal fun saveEvents(request: EventsRequest) {
        // Overwrites the file with the whole request, origin info included, which keeps these
        // events for a later pass.
        requestStorage.file.writeText(gson.toJson(request))
    }

    /**
     * The page type a screen view is sent with.
     */
    enum class PageType {
        LIVE,
        LINE,
        ELSE,
    }

    /**
     * The stored events as they are in the file, under the keys of EventsRequest, one list of
     * JSON records per event type.
     */
    internal class StoredEvents(
        val betRequest: MutableList<JsonElement> = ArrayList(),
        val betSettlement: MutableList<JsonElement> = ArrayList(),
        val actionEvent: MutableList<JsonElement> = ArrayList(),
        val clickEvent: MutableList<JsonElement> = ArrayList(),
        val deposit: MutableList<JsonElement> = ArrayList(),
        val withdrawal: MutableList<JsonElement> = ArrayList(),
        val pageView: MutableList<JsonElement> = ArrayList(),
    ) {
        fun add(record: Any, json: JsonElement) {
            // A record of any other type falls through the when and is not stored. toRecord
            // produces only BetRequest, PageView, ClickEvent and ActionEvent.
            when (record) {
                is BetRequest -> betRequest.add(json)
                is BetSettlement -> betSettlement.add(json)
                is ActionEvent -> actionEvent.add(json)
                is ClickEvent -> clickEvent.add(json)
                is Deposit -> deposit.add(json)
                is Withdrawal -> withdrawal.add(json)
                is PageView -> pageView.add(json)
            }
        }
    }

    companion object {
        private const val TAG = "ClickHouse"
    }
}
