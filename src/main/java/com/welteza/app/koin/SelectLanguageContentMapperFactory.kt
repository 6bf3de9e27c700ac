/*
 * Builds a SelectLanguageContentMapperImpl on each call, giving it the OlimpErrorMessageHandler
 * that the given Koin scope resolves, in the function shape Koin expects for definitions.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.ui.selectLanguageFlow.mapper.SelectLanguageContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectLanguageContentMapperFactory : Function2<Scope, ParametersHolder, SelectLanguageContentMapperImpl> {

    /**
     * The parameters are never read, and the call fails if the scope has no handler definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectLanguageContentMapperImpl {
        return SelectLanguageContentMapperImpl(scope.get<OlimpErrorMessageHandler>())
    }
}
