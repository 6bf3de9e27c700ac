/*
 * Creates a champs mapper on Koin's request; the mapper has no dependencies, so neither argument
 * is read.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.ChampsMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChampsMapperFactory : Function2<Scope, ParametersHolder, ChampsMapperImpl> {
    /**
     * Nothing is cached here, so each call yields a new object.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChampsMapperImpl {
        return ChampsMapperImpl()
    }
}
