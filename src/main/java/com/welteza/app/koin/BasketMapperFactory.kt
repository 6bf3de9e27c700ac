/*
 * Builds a basket mapper for Koin, ignoring both the resolving scope and any parameters passed in.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.BasketMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BasketMapperFactory : Function2<Scope, ParametersHolder, BasketMapperImpl> {
    /**
     * Returns a new instance on every call.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BasketMapperImpl {
        return BasketMapperImpl()
    }
}
