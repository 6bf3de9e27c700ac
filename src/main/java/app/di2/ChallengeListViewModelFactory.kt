/*
 * Builds a ShareBetDialogViewModel from the Android context plus four dependencies pulled from the
 * Koin scope. Three of them are requested by implementation class (AppReportComposite,
 * GifRepositoryImpl, NavCmdPipelineImpl) and typed as the interfaces the constructor takes, so
 * those concrete definitions must be registered for resolution to succeed.
 */
package app.di2

import app.actions.NavCmdPipeline
import app.callbacks3.UserEventListener
import app.domain.auth.PageLoader
import app.impl.NavCmdPipelineImpl
import app.report.AppReportComposite
import app.repository.impl.GifRepositoryImpl
import app.fenriNor.ShareBetDialogViewModel
import sharelink.ShareBetLinkProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

val ShareBetDialogViewModelFactory: Function2<Scope, ParametersHolder, ShareBetDialogViewModel> = { scope, it ->
    ShareBetDialogViewModel(
        scope.androidContext(),
        scope.get<ShareBetLinkProvider>(ShareBetLinkProvider::class, null, null),
        scope.get<UserEventListener>(AppReportComposite::class, null, null),
        scope.get<PageLoader>(GifRepositoryImpl::class, null, null),
        scope.get<NavCmdPipeline>(NavCmdPipelineImpl::class, null, null)
    )
}
