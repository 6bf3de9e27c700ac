package com.welteza.app.koin

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Supplies the sport id and bet radar id as Koin definition parameters.
internal class SportBetRadarParametersFactory(private val sportId: Int, private val betRadarId: Long) : Function0<ParametersHolder> {

    /**
     * Order matters here because consumers read sportId as component1 and betRadarId as
     * component2.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(sportId, betRadarId)
    }

}
