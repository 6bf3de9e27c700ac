/*
 * Supplies Koin with a sport club mapper built with no dependencies, leaving the scope and
 * parameters untouched.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.SportClubMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SportClubMapperFactory : Function2<Scope, ParametersHolder, SportClubMapperImpl> {
    /**
     * Every invocation returns a new object.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SportClubMapperImpl {
        return SportClubMapperImpl()
    }
}
