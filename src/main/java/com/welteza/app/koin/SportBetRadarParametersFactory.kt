package com.welteza.app.koin

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.parameter.parametersOf

// Supplies the sport id and bet radar id as Koin definition parameters.
internal class SportBetRadarParametersFactory(private val sportId: Int, private val betRadarId: Long) : Function0<DefinitionParameters> {

    /**
     * Order matters here because consumers read sportId as component1 and betRadarId as
     * component2.
     */
    override fun invoke(): DefinitionParameters {
        return parametersOf(sportId, betRadarId)
    }

}
