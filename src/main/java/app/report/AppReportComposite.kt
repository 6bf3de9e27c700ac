/*
 * Sends each listener callback to a list of reporters. The constructor takes an optional list and
 * adds a fixed set of reporters to it. Events with one particular code are filtered out before
 * they reach any reporter.
 */
package app.report

import android.app.Application
import app.analytics.events.AnalyticsEvent
import app.analytics.events.CodedEvent
import app.callbacks3.UserEventListener
import com.welteza.app.model.AppReportDelegateList
import com.welteza.app.model.User

internal class AppReportComposite(
    delegates: AppReportDelegateList?,
    application: Application,
    adminReport: AdminReport,
    sentryReport: SentryReport,
    firebaseReport: FirebaseReport,
    clickHouseReport: ClickHouseReport,
    localEventsReport: LocalEventsReport
) : UserEventListener {

    /**
     * A null list is replaced by an empty AppReportDelegateList, so the built-in reporters are
     * still added.
     */
    private val delegates = delegates ?: AppReportDelegateList(emptyList())

    init {
        this.delegates.add(adminReport)
        this.delegates.add(localEventsReport)
        this.delegates.add(firebaseReport)
        this.delegates.add(AppsFlyerReporter(application))
        this.delegates.add(YandexMetricaReport())
        this.delegates.add(sentryReport)
        this.delegates.add(clickHouseReport)
        this.delegates.add(OneSignalReport())
    }

    override fun onUserLoaded(user: User) {
        delegates.forEach { it.onUserLoaded(user) }
    }

    override fun onEvent(event: AnalyticsEvent) {
        // An event with this code reaches no delegate at all.
        if (event is CodedEvent && event.code == -20199) {
            return
        }
        // No exception from a delegate is caught here, so one that throws stops dispatch to those
        // after it.
        delegates.forEach { it.onEvent(event) }
    }

    override fun onClosed() {
        delegates.forEach { it.onClosed() }
    }
}
