/*
 * Builds a sports API mapper for Koin through its no-argument constructor, ignoring the scope and
 * parameters.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.SportsApiMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SportsApiMapperFactory : Function2<Scope, ParametersHolder, SportsApiMapperImpl> {
    /**
     * A new instance is created on each call.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SportsApiMapperImpl {
        return SportsApiMapperImpl()
    }
}
