/*
 * Returns a new TimelineContentMapperImpl on each call, in the function shape Koin uses for
 * definitions.
 */
package com.welteza.app.koin

import com.welteza.app.ui.welnoRix.mapper.TimelineContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TimelineContentMapperFactory : Function2<Scope, ParametersHolder, TimelineContentMapperImpl> {

    /**
     * Scope and parameters go unused, as the mapper's constructor takes nothing.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimelineContentMapperImpl {
        return TimelineContentMapperImpl()
    }
}
