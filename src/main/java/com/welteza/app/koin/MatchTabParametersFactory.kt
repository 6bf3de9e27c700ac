package com.welteza.app.koin

import com.welteza.app.model.MatchTab

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.parameter.parametersOf

/**
 * Wraps one tab, building the parameters only when the container asks.
 */
class MatchTabParametersFactory(private val matchTab: MatchTab) : Function0<DefinitionParameters> {
    override fun invoke(): DefinitionParameters {
        return parametersOf(matchTab)
    }
}
