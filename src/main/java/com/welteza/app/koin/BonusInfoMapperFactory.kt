/*
 * Supplies Koin with a bonus info mapper that needs no dependencies, so scope and parameters go
 * unused.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.BonusInfoMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BonusInfoMapperFactory : Function2<Scope, ParametersHolder, BonusInfoMapperImpl> {
    /**
     * Each invocation creates a separate instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BonusInfoMapperImpl {
        return BonusInfoMapperImpl()
    }
}
