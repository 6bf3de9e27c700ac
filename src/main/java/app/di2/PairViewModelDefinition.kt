/*
 * Builds FeedbackStep1ViewModel from the shared report and statistic storage bindings, and reads
 * no injection parameters.
 */
package app.di2

import app.feedback.step1.FeedbackStep1ViewModel
import app.report.AppReportComposite
import app.storage.StatisticStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PairViewModelDefinition : Function2<Scope, ParametersHolder, FeedbackStep1ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackStep1ViewModel {
        // Both arguments name concrete classes, so those exact types must be registered in the
        // scope.
        return FeedbackStep1ViewModel(
            appReport = scope.get<AppReportComposite>(),
            statisticStorage = scope.get<StatisticStorage>(),
        )
    }
}
