package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.ui.selectLanguageFlow.mapper.SelectLanguageContentMapperImpl
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object SelectLanguageContentMapperFactory : Function2<Scope, DefinitionParameters, SelectLanguageContentMapperImpl> {

    /**
     * Each call gives a new mapper, while the handler comes from the scope, so its lifetime
     * follows that definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SelectLanguageContentMapperImpl {
        return SelectLanguageContentMapperImpl(scope.get<OlimpErrorMessageHandler>())
    }
}
