/*
 * Forwards user logins and selected analytics events to OneSignal as user tags whose values are
 * Unix times in whole seconds. onUserLoaded logs in the external id only when it changes. onEvent
 * first checks the remote sending conditions. It then turns screen views, bets, deposit attempts
 * and registrations into tag names taken from the remote settings maps. The registration tag is
 * written on this class's own IO supervisor scope after a delay, so the caller is not held up.
 */
package app.report

import app.analytics.events.AnalyticsEvent
import app.analytics.events.ExpressCouponEvent
import app.analytics.events.OrdinarCouponEvent
import app.analytics.events.PaymentMethodClickEvent
import app.analytics.events.PlaceBetEvent
import app.analytics.events.RegistrationCompletedEvent
import app.analytics.events.ScreenViewEvent
import app.analytics.events.SystemCouponEvent
import app.analytics.events.UnsupportedEvent
import app.callbacks3.UserEventListener
import com.welteza.app.model.PaymentDirection
import app.onesignal.OneSignalWrapper
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.coroutines.ContextFactory
import kotlin.coroutines.CoroutineContext

class OneSignalReport : UserEventListener, CoroutineScope {

    /**
     * Holds the last id passed to login, so loading the same user again does not log in again.
     */
    private var lastExternalId: String? = null
    override val coroutineContext: CoroutineContext = ContextFactory.supervisorCoContext(Dispatchers.IO)
    private val remoteSettingsLazy = lazy { KoinHelper.remoteSettingsGetter }
    /**
     * This is a getter, so each read sees the current value of the remote settings flow and not a
     * value captured at construction.
     */
    private val oneSignalSettings get() = remoteSettingsLazy.value.infoFlow.value.oneSignalSettings
    private val acCheckParamsLazy = lazy { KoinHelper.acCheckParamsProvider }

    /**
     * Gives whole seconds since the epoch as text, so 12345 ms becomes "12".
     */
    private fun timestampSeconds(): String = (System.currentTimeMillis() / 1000).toString()

    override fun onUserLoaded(user: User) {
        val externalId = user.info.externalId
        // An empty id is skipped and leaves lastExternalId unchanged.
        if (externalId.isNotEmpty() && externalId != lastExternalId) {
            lastExternalId = externalId
            OneSignalWrapper.login(externalId)
        }
    }

    override fun onEvent(event: AnalyticsEvent) {
        // If the remote conditions fail for the current check params, no event of any kind is
        // tagged.
        if (!oneSignalSettings.sendingEventsAvailableConditions.check(acCheckParamsLazy.value.buildCheckParams())) return

        when (event) {
            is ScreenViewEvent -> {
                // Only screens present in the remote map produce a tag, and the mapped value, not
                // the screen's analytics value, becomes the tag suffix.
                val availableScreen = oneSignalSettings.availableScreensMap[event.screen.analyticsValue]
                if (availableScreen != null) {
                    OneSignalWrapper.user.addTag("last_open_$availableScreen", timestampSeconds())
                }
            }

            is PlaceBetEvent -> {
                // Takes one timestamp so that last_bet and every per-sport tag of the same bet
                // carry the same value.
                val timestamp = timestampSeconds()
                OneSignalWrapper.user.addTag("last_bet", timestamp)

                // A single bet gives one entry and express or system bets give all their entries.
                // Any other PlaceBetEvent subtype gives none, so only last_bet is written.
                val stakeInfos = when (event) {
                    is OrdinarCouponEvent -> listOf(event.entry)
                    is ExpressCouponEvent -> event.entries
                    is SystemCouponEvent -> event.entries
                    else -> emptyList()
                }

                // Several entries of the same sport write the same tag with the same value.
                stakeInfos.forEach { stakeInfo ->
                    val availableSport = oneSignalSettings.availableSportIdsMap[stakeInfo.sportId]
                    if (availableSport != null) {
                        OneSignalWrapper.user.addTag("last_bet_$availableSport", timestamp)
                    }
                }
            }

            is PaymentMethodClickEvent -> {
                // Only deposits are tagged, and other payment directions are ignored.
                if (event.payment.paymentDirection == PaymentDirection.DEPOSIT) {
                    OneSignalWrapper.user.addTag("last_deposit_attempt", timestampSeconds())
                }
            }

            is UnsupportedEvent -> {
                // do nothing
            }

            is RegistrationCompletedEvent -> {
                val logger = KoinHelper.logger

                logger.logWithTag("sendRegistrationCompletedEvent start", "ONE_SIGNAL_DEBUG_TAG")
                // Runs without waiting for the result, and runCatching absorbs any failure inside.
                // The timestamp is taken after the 5 second wait, not when the event arrived.
                launch {
                    runCatching {
                        delay(5_000L)

                        logger.logWithTag("sendRegistrationCompletedEvent send", "ONE_SIGNAL_DEBUG_TAG")
                        OneSignalWrapper.user.addTag("registration_date", timestampSeconds())
                    }
                }
            }
        }
    }

    override fun onClosed() {
        // do nothing
    }
}
