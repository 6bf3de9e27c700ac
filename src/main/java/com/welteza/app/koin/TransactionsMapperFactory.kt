/*
 * Creates a transactions mapper for Koin from its no-argument constructor, ignoring the scope and
 * parameters passed in.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.TransactionsMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransactionsMapperFactory : Function2<Scope, ParametersHolder, TransactionsMapperImpl> {
    /**
     * Every invocation builds a new object.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TransactionsMapperImpl {
        return TransactionsMapperImpl()
    }
}
