/*
 * Builds a HeaderTimelinePViewModel from the container by reading a period id and a participant id
 * by position, then passing both through TimelineParametersFactory to resolve the timeline
 * repository.
 */
package com.welteza.app.koin

import com.welteza.app.repository.impl.TimelineRepositoryImpl
import com.welteza.app.ui.welnoRix.mapper.TimelineContentMapperImpl
import com.welteza.app.ui.welnoRix.pageFragment.HeaderTimelinePViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HeaderTimelinePViewModelDefinition : Function2<Scope, ParametersHolder, HeaderTimelinePViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): HeaderTimelinePViewModel {
        // Parameters are read by position, so callers must pass the period id first and the
        // participant id second.
        val periodId = it.component1<Number>().toInt()
        val participantId = it.component2<Number>().toLong()
        return HeaderTimelinePViewModel(
            repository = scope.get<TimelineRepositoryImpl>(parameters = TimelineParametersFactory(periodId, participantId)),
            mapper = scope.get<TimelineContentMapperImpl>()
        )
    }
}
