/*
 * Creates a login mapper for Koin through its no-argument constructor, ignoring the scope and
 * parameters.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.LoginMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginMapperFactory : Function2<Scope, ParametersHolder, LoginMapperImpl> {
    /**
     * Returns a new object each time.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginMapperImpl {
        return LoginMapperImpl()
    }
}
