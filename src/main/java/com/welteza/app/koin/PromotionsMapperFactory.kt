package com.welteza.app.koin

import com.welteza.app.mapper.impl.PromotionsMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin calls this to build PromotionsMapperImpl; it needs no dependencies and ignores parameters.
 */
internal object PromotionsMapperFactory : Function2<Scope, DefinitionParameters, PromotionsMapperImpl> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PromotionsMapperImpl {
        return PromotionsMapperImpl()
    }
}
