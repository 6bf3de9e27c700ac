/*
 * Reports errors to Sentry and Firebase Crashlytics. describeError wraps a plain throwable in a
 * ReportThrowable whose title and description come from the HTTP record that httpDataStorage finds
 * for it. It hands the result to helpOfUserRepository, then drops it if its key matches a remote
 * not-report key and otherwise records it. onChanged checks the remote device-token conditions
 * against the current check params; when they hold, it builds a description from the two stored
 * HTTP records on Dispatchers.IO and sends it to Sentry as a DeviceTokenException.
 */
package app.report

import app.actions.Logger
import app.callbacks3.ErrorReporter
import app.repository.impl.HelpOfUserReportHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welteza.app.model.DEFAULT_SENTRY_ID
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.exception.CaptchaException
import com.welteza.app.model.exception.DeviceTokenException
import com.welteza.app.model.exception.ReportThrowable
import http.logging.HttpData
import io.sentry.Sentry
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.storage.HttpDataStorage
import request.error.RequestFailure

class ErrorReportImpl(
    private val logger: Logger,
    private val httpDataStorage: HttpDataStorage,
    private val helpOfUserRepository: HelpOfUserReportHandler,
) : ErrorReporter, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO

    /**
     * Both are resolved through KoinHelper on first use, not when the object is built.
     */
    private val remoteSettingsLazy = lazy { KoinHelper.remoteSettingsGetter }
    private val acCheckParamsLazy = lazy { KoinHelper.acCheckParamsProvider }

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun describeError(throwable: Throwable): String {
        // Captcha errors skip the HTTP description, the user report and the key filter, and are
        // always recorded.
        if (throwable is CaptchaException) {
            return recordException(throwable)
        }

        val logSettings = remoteSettingsLazy.value
            .logSettings
            .config
        val logConfig = HttpData.LogConfig(
            maxRequestBodyLength = logSettings.maxRequestBodyLength,
            maxResponseBodyLength = logSettings.maxResponseBodyLength,
            color = false
        )

        // A ReportThrowable is used as it is, without looking up an HTTP record.
        val reportThrowable = if (throwable is ReportThrowable) {
            throwable
        } else {
            // prepare title and log message

            val record = httpDataStorage.findRecord(throwable)

            val title = HttpData.describeError(logConfig, record, throwable, true)
            // When no record is found for the throwable, the title also serves as the description.
            val reportDescription = record?.toLogMessage(logConfig, throwable) ?: title
            ReportThrowable(
                title,
                throwable,
                reportDescription
            )
        }
        // The user report gets every non-captcha error, including those the filter below then
        // skips.
        helpOfUserRepository.report(reportThrowable)

        // filters

        val hasNotReportConditions = remoteSettingsLazy
            .value
            .infoFlow
            .value
            .notReportKeys
            .any {
                // The match runs both ways and ignores case. The key "Timeout" matches the
                // not-report key "timeout: host" and also the key "out".
                it.contains(reportThrowable.key, ignoreCase = true) || reportThrowable.key.contains(
                    it,
                    ignoreCase = true
                )
            }

        // report

        if (hasNotReportConditions) {
            logger.logValue("skip error where: ${reportThrowable.key}")
            // A skipped error returns DEFAULT_SENTRY_ID in place of an event id.
            return DEFAULT_SENTRY_ID
        }
        return recordException(reportThrowable)
    }

    override fun onChanged(
        received: RequestFailure,
        triggeredBy: RequestFailure
    ) {
        val condition = remoteSettingsLazy
            .value
            .logSettings
            .forDeviceTokenConditions
        val params = acCheckParamsLazy.value.buildCheckParams()
        // Returns at once unless the current params satisfy the remote conditions, so no records
        // are loaded otherwise.
        if (condition.check(params).not()) return

        launch {
            runCatching {
                val receivedRecord = httpDataStorage.load(received.requestId)
                val triggeredByRecord = httpDataStorage.load(triggeredBy.requestId)
                // If either record is missing from storage, nothing is reported.
                if (receivedRecord != null && triggeredByRecord != null) {
                    // A fixed body limit of 65536 is used here instead of the remote limits that
                    // describeError uses.
                    val logConfig = HttpData.LogConfig(
                        maxRequestBodyLength = 65536,
                        maxResponseBodyLength = 65536,
                        color = false
                    )
                    val triggeredByDescription = HttpData.describeError(
                        logConfig,
                        triggeredByRecord,
                        triggeredBy.throwable,
                        false
                    )
                    // The layout is the triggering error's title, " -> ", the received error's
                    // title, then both full log messages under "triggered by" and "received".
                    val description = triggeredByDescription +
                        " -> " + HttpData.describeError(logConfig, receivedRecord, received.throwable, false) +
                        "\ntriggered by\n" + triggeredByRecord.toLogMessage(logConfig, triggeredBy.throwable) +
                        "received\n" + receivedRecord.toLogMessage(logConfig, received.throwable)

                    val deviceTokenException = DeviceTokenException(
                        received.throwable,
                        description
                    )

                    // This report goes to Sentry only; Crashlytics is not called here.
                    val eventId = Sentry.captureException(deviceTokenException).toString()
                    logger.logValue("eventId: $eventId")
                    logger.logValue(description)
                }
            }.onFailure {
                // Any failure while loading or reporting is only logged.
                logger.logValue("device token report failed: $it")
            }
        }
    }

    private fun recordException(throwable: Throwable): String {
        val eventId = Sentry.captureException(throwable).toString()
        // The Sentry event id is set as a Crashlytics key so that the two reports of one error can
        // be matched.
        crashlytics.setCustomKey("errorId", eventId)
        crashlytics.recordException(throwable)
        logger.logValue("eventId: $eventId")
        return eventId
    }
}
