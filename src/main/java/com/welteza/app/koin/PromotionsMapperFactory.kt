/*
 * Creates a promotions mapper on Koin's request through its no-argument constructor, ignoring both
 * arguments.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.PromotionsMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromotionsMapperFactory : Function2<Scope, ParametersHolder, PromotionsMapperImpl> {
    /**
     * Nothing is cached, so every call returns a new mapper.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PromotionsMapperImpl {
        return PromotionsMapperImpl()
    }
}
