package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.BasketType
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.BasketRepositoryImpl
import com.welteza.app.repository.impl.LineSportListFilterRepositoryImpl
import com.welteza.app.ui.authFlow.AuthViewModel
import com.welteza.app.ui.authFlow.login.viaPassword.LoginViaPasswordViewModel
import com.welteza.app.ui.authFlow.login.viaPinCode.LoginViaPinCodeViewModel
import com.welteza.app.ui.authFlow.login.viaSession.LoginViaSessionViewModel
import com.welteza.app.ui.authFlow.recovery.step1.RecoveryStep1ViewModel
import com.welteza.app.ui.authFlow.recovery.step2.RecoveryStep2ViewModel
import com.welteza.app.ui.authFlow.recovery.step3.RecoveryStep3ViewModel
import com.welteza.app.ui.authFlow.recovery.step4.RecoveryStep4ViewModel
import com.welteza.app.ui.authFlow.register.chooseCurrency.ChooseCurrencyViewModel
import com.welteza.app.ui.authFlow.register.step1.RegisterStep1ViewModel
import com.welteza.app.ui.authFlow.register.step2.RegisterStep2ViewModel
import com.welteza.app.ui.authFlow.register.step3.RegisterStep3ViewModel
import com.welteza.app.ui.authFlow.savePinCode.step1.SavePinCodeStep1ViewModel
import com.welteza.app.ui.authFlow.savePinCode.step2.SavePinCodeStep2ViewModel
import com.welteza.app.ui.basketFlow.BasketTabViewModel
import com.welteza.app.ui.basketFlow.BasketViewModel
import com.welteza.app.ui.basketFlow.mapper.BasketContentMapperImpl
import com.welteza.app.ui.velriTixFlow.VelriTixViewModel
import com.welteza.app.ui.velriTixFlow.mapper.VelriTixContentMapperImpl

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each bare get() resolves by the constructor parameter's type, so every such type needs a
 * definition in a loaded module, or creating the view model fails at runtime.
 */
internal val authFlowViewModelModule: Module = module {
    viewModel { ChooseCurrencyViewModel(get()) }
    viewModel { AuthViewModel(get(), get(), get()) }
    viewModel { LoginViaSessionViewModel(get(), get()) }
    viewModel { LoginViaPasswordViewModel(get(), get()) }
    // androidApplication() works only if the application context was supplied when Koin was
    // started.
    viewModel { LoginViaPinCodeViewModel(get(), get(), androidApplication()) }

    viewModel { SavePinCodeStep1ViewModel(get()) }
    viewModel { SavePinCodeStep2ViewModel(get()) }

    viewModel { RecoveryStep1ViewModel(get()) }
    viewModel { RecoveryStep2ViewModel(get()) }
    viewModel { RecoveryStep3ViewModel(get()) }
    viewModel { RecoveryStep4ViewModel(get()) }

    viewModel { RegisterStep1ViewModel(get()) }
    viewModel { RegisterStep2ViewModel(get()) }
    viewModel { RegisterStep3ViewModel(get()) }
}

/**
 * Concrete types such as BasketRepositoryImpl are requested explicitly, so they must be registered
 * under that exact class; binding only an interface would not satisfy these lookups.
 */
internal val basketFlowViewModelModule: Module = module {
    // The basket type is supplied by the caller as the first definition parameter
    viewModel { (basketType: BasketType) ->
        BasketViewModel(
            basketType = basketType,
            environment = get(),
            getter = get<RemoteSettingsStorage>(),
            application = androidApplication(),
            repository = get<BasketRepositoryImpl>(),
            errorMessageHandler = get<OlimpErrorMessageHandler>()
        )
    }
    // This also needs the basket type passed as a parameter. One owner holding tabs for two basket
    // types needs distinct keys, because view models are looked up per class within an owner.
    viewModel { (basketType: BasketType) ->
        BasketTabViewModel(
            basketType = basketType,
            repository = get<BasketRepositoryImpl>(),
            mapper = get<BasketContentMapperImpl>(),
            remoteSettingsGetter = get<RemoteSettingsStorage>()
        )
    }
}

internal val velriTixViewModelModule: Module = module {
    viewModel {
        VelriTixViewModel(
            environment = get(),
            repository = get<LineSportListFilterRepositoryImpl>(),
            mapper = get<VelriTixContentMapperImpl>()
        )
    }
}
