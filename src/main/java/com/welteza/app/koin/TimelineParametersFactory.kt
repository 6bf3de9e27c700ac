package com.welteza.app.koin

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Supplies the period id and participant id as Koin definition parameters.
internal class TimelineParametersFactory(private val periodId: Int, private val participantId: Long) : Function0<ParametersHolder> {

    /**
     * Order matters here because TimelineRepositoryDefinition reads the period id as component1
     * and the participant id as component2.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(periodId, participantId)
    }

}
