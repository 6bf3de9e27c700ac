package app.di2

import app.report.AdminReport
import app.report.AppReportComposite
import app.report.ClickHouseReport
import app.report.FirebaseReport
import app.report.LocalEventsReport
import app.report.SentryReport
import com.welteza.app.model.AppReportDelegateList
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication

/**
 * delegates uses getOrNull, so a missing AppReportDelegateList registration passes null instead
 * of failing. Every other dependency here must be registered, or resolution throws.
 */
internal val ReportDelegateDefinition = { it: Scope, it2: ParametersHolder ->
    AppReportComposite(
        delegates = it.getOrNull(
            qualifier = null, clazz = AppReportDelegateList::class, parameters = null
        ),
        application = it.androidApplication(),
        adminReport = it.get(
            qualifier = null, clazz = AdminReport::class, parameters = null
        ),
        sentryReport = it.get(
            qualifier = null, clazz = SentryReport::class, parameters = null
        ),
        firebaseReport = it.get(
            qualifier = null, clazz = FirebaseReport::class, parameters = null
        ),
        clickHouseReport = it.get(
            qualifier = null, clazz = ClickHouseReport::class, parameters = null
        ),
        localEventsReport = it.get(
            qualifier = null, clazz = LocalEventsReport::class, parameters = null
        ),
    )
}
