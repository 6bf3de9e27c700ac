/*
 * Hands Koin a timeline mapper that has no dependencies, so the scope and parameters are not read.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.TimelineMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TimelineMapperFactory : Function2<Scope, ParametersHolder, TimelineMapperImpl> {
    /**
     * Each call yields a separate mapper instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TimelineMapperImpl {
        return TimelineMapperImpl()
    }
}
