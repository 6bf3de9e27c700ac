package app.di2

import app.confirmpin.ConfirmPinCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication

/**
 * The single positional parameter is the phone number as a String. A missing or non-String first
 * parameter makes resolution throw.
 */
val STRING_PARAM_VIEW_MODEL_FACTORY: Scope.(ParametersHolder) -> Any = {
    val (phone: String) = it
    ConfirmPinCodeViewModel(
        step1Code = phone,
        appReport = get(),
        application = this.androidApplication(),
        mainNavCmdPipeline = get(),
        errorMessageHandler = get(),
        saveQuickLoginRepository = get(),
    )
}
