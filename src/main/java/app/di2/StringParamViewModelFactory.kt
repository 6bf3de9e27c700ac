/*
 * Builds the PIN confirmation view model from one String parameter, which is passed through as
 * step1Code.
 */
package app.di2

import app.confirmpin.ConfirmPinCodeViewModel
import app.impl.NavCmdQueue
import app.error2.QuickLoginErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.QuickLoginRepositoryImpl
import org.koin.android.ext.koin.androidApplication

/**
 * Besides the String, it needs the report composite, the Android application, the navigation
 * queue, the quick-login error mapper and the quick-login repository.
 */
val STRING_PARAM_VIEW_MODEL_FACTORY: Scope.(ParametersHolder) -> Any = {
    val (phone: String) = it
    ConfirmPinCodeViewModel(
        step1Code = phone,
        appReport = get<AppReportComposite>(),
        application = this.androidApplication(),
        mainNavCmdPipeline = get<NavCmdQueue>(),
        errorMessageHandler = get<QuickLoginErrorMapper>(),
        saveQuickLoginRepository = get<QuickLoginRepositoryImpl>(),
    )
}
