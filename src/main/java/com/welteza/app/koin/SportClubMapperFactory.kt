package com.welteza.app.koin

import com.welteza.app.mapper.impl.SportClubMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * SportClubMapperImpl has no constructor dependencies, so scope and parameters are ignored here.
 */
internal object SportClubMapperFactory : Function2<Scope, DefinitionParameters, SportClubMapperImpl> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SportClubMapperImpl {
        return SportClubMapperImpl()
    }
}
