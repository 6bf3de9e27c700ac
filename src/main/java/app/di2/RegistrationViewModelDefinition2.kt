/*
 * Registers RegistrationStep1ViewModel, combining caller-provided input fields and registration
 * bundle with client info, error storage, a delegating error mapper, and promo-code and
 * registration repositories.
 */
package app.di2

import app.ui.input2.ValidatedInput
import app.error2.DelegatingErrorMapper
import app.repository.impl.RegistrationRepositoryImpl
import app.report.AppReportComposite
import app.storage.ClientInfoStorage
import app.storage.RegistrationErrorStorageImpl
import com.welteza.app.model.RegistrationBundle
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import registrationstep1.RegistrationStep1ViewModel

fun Module.registrationViewModel2() {
    // Parameters bind by position, so callers pass parametersOf(inputs, bundle) with the list
    // first; generic arguments are erased, so the list's element type is not checked here.
    viewModel { (list: List<ValidatedInput>, bundle: RegistrationBundle) ->
        RegistrationStep1ViewModel(
            application = get(),
            inputModels = list,
            appReport = get<AppReportComposite>(),
            commonStorage = get<ClientInfoStorage>(),
            registrationBundle = bundle,
            errorMessageHandler = get<DelegatingErrorMapper>(),
            registrationStorage = get<RegistrationErrorStorageImpl>(),
            faPromoCodeRepository = get(),
            registrationRepository = get<RegistrationRepositoryImpl>(),
        )
    }
}
