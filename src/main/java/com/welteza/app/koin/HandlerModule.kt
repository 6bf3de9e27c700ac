/*
 * Registers error message handlers as Koin singletons, each built from an OlimpReportImpl and the
 * Android application. Every handler except the default wraps another handler from this module:
 * default feeds network, network feeds Olimp.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.BasketErrorMessageHandler
import com.welteza.app.handler.impl.DefaultErrorMessageHandler
import com.welteza.app.handler.impl.HistoryErrorMessageHandler
import com.welteza.app.handler.impl.NetworkErrorMessageHandler
import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.handler.impl.RegisterStep2ErrorMessageHandler
import com.welteza.app.report.impl.OlimpReportImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

// Each handler after the default one is built on top of the previous handler in the chain.
private val errorMessageHandlerModule = module {
    // The innermost handler takes no other handler, so it is where the chain ends.
    single {
        DefaultErrorMessageHandler(
            get<OlimpReportImpl>(),
            androidApplication()
        )
    }

    single {
        NetworkErrorMessageHandler(
            get<DefaultErrorMessageHandler>(),
            get<OlimpReportImpl>(),
            androidApplication()
        )
    }

    single {
        OlimpErrorMessageHandler(
            get<NetworkErrorMessageHandler>(),
            get<OlimpReportImpl>(),
            androidApplication()
        )
    }

    // The register-step-2 handler wraps the Olimp handler directly, as do the basket and history
    // handlers, so all three share that single instance.
    single {
        RegisterStep2ErrorMessageHandler(
            get<OlimpErrorMessageHandler>(),
            get<OlimpReportImpl>(),
            androidApplication()
        )
    }

    single {
        BasketErrorMessageHandler(
            get<OlimpErrorMessageHandler>(),
            get<OlimpReportImpl>(),
            androidApplication()
        )
    }

    single {
        HistoryErrorMessageHandler(
            get<OlimpErrorMessageHandler>(),
            get<OlimpReportImpl>(),
            androidApplication()
        )
    }
}

/**
 * Exposes this module for loading when Koin starts.
 */
val handlerModules = errorMessageHandlerModule
