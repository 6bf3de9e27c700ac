/*
 * Gives Koin a messages mapper that needs no dependencies, so the scope and parameters are never
 * read.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.MessagesMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessagesMapperFactory : Function2<Scope, ParametersHolder, MessagesMapperImpl> {
    /**
     * Each invocation creates a new instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MessagesMapperImpl {
        return MessagesMapperImpl()
    }
}
