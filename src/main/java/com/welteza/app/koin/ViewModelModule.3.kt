package com.welteza.app.koin

import com.google.gson.JsonArray
import com.welteza.app.handler.impl.BasketErrorMessageHandler
import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.CoefficientValue
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.PlaceBetResult
import com.welteza.app.other.CyberGamesEventHolder
import com.welteza.app.other.impl.CoefficientChangeEventImpl
import com.welteza.app.other.impl.OrdinarBridge
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.BasketRepositoryImpl
import com.welteza.app.repository.impl.LivechatRepositoryImpl
import com.welteza.app.repository.impl.SupportRepositoryImpl
import com.welteza.app.ui.common.livechat.SupportViewModel
import com.welteza.app.ui.livechat.LivechatViewModel
import com.welteza.app.ui.livechat.mapper.LivechatContentMapperImpl
import com.welteza.app.ui.stakeFlow.cyberBet.CyberBetViewModel
import com.welteza.app.ui.stakeFlow.error.ErrorViewModel
import com.welteza.app.ui.stakeFlow.ordinarBet.OrdinarBetViewModel
import com.welteza.app.ui.stakeFlow.success.SuccessViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val supportViewModelModule = module {
    // Dependencies are looked up by their concrete Impl class, so another module must declare them
    // under that class, not only under an interface.
    viewModel { SupportViewModel(get<SupportRepositoryImpl>()) }
    // androidApplication() only works if Koin was started with an Android context.
    viewModel { LivechatViewModel(get<LivechatRepositoryImpl>(), get<LivechatContentMapperImpl>(), androidApplication()) }
}

val stakeFlowViewModelModule = module {
    // Parameters are destructured by position, so callers must pass parametersOf(array,
    // coefficientValue) in exactly this order and with these types, or resolution fails at
    // runtime.
    viewModel { (array: JsonArray, coefficientValue: CoefficientValue) ->
        CyberBetViewModel(
            array,
            coefficientValue,
            get<OlimpAppEnvironment>(),
            get<BasketRepositoryImpl>(),
            get<OlimpErrorMessageHandler>(),
            get<RemoteSettingsStorage>(),
            get<CyberGamesEventHolder>(),
            androidApplication()
        )
    }

    viewModel { (result: PlaceBetResult) ->
        SuccessViewModel(result, get<OlimpAppEnvironment>(), get<RemoteSettingsStorage>())
    }

    viewModel { ErrorViewModel(get<RemoteSettingsStorage>()) }

    // Callers must supply the OrdinarBundle through parametersOf.
    viewModel { (ordinarBundle: OrdinarBundle) ->
        OrdinarBetViewModel(ordinarBundle, get<OlimpAppEnvironment>(), get<BasketRepositoryImpl>(), get<BasketErrorMessageHandler>(), get<OrdinarBridge>(), get<CoefficientChangeEventImpl>(), get<RemoteSettingsStorage>(), androidApplication())
    }
}
