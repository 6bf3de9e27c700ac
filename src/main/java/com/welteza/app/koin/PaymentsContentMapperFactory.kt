/*
 * Builds a PaymentsContentMapperImpl on each call, handing it the OlimpErrorMessageHandler
 * resolved from the supplied Koin scope.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.ui.paymentFlow.mapper.PaymentsContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentsContentMapperFactory : Function2<Scope, ParametersHolder, PaymentsContentMapperImpl> {

    /**
     * Only the scope is used. The call fails when that scope cannot resolve the error message
     * handler.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentsContentMapperImpl {
        return PaymentsContentMapperImpl(scope.get<OlimpErrorMessageHandler>())
    }
}
