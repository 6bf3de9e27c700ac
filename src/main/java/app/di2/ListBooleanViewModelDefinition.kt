/*
 * Builds the second feedback step's view model. It takes the user's positive or negative opinion
 * from the caller's parameters, and the application, input models, reporting, statistics, feedback
 * repository and error mapper from the Koin scope.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.feedback.FeedbackStep2ViewModel
import app.repository.impl.FeedbackRepositoryImpl
import app.report.AppReportComposite
import app.storage.StatisticStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListBooleanViewModelDefinition : Function2<Scope, ParametersHolder, FeedbackStep2ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackStep2ViewModel {
        // The first injected parameter must be a Boolean; its value is passed on unchanged as
        // isPositive.
        val (opinion: Boolean) = parameters
        // Reading index 1 requires a second parameter of List type; with only one parameter, Koin
        // throws here.
        val actions = parameters.elementAt<List<String>>(1, List::class)
        return FeedbackStep2ViewModel(
            application = scope.androidApplication(),
            inputModels = scope.get(),
            isPositive = opinion,
            appReport = scope.get<AppReportComposite>(),
            statisticStorage = scope.get<StatisticStorage>(),
            feedbackRepository = scope.get<FeedbackRepositoryImpl>(),
            errorMessageHandler = scope.get<NetworkErrorMapper2>(),
        )
    }
}
