/*
 * Gives Koin a gif mapper built with no dependencies, leaving the scope and parameters untouched.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.GifMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GifMapperFactory : Function2<Scope, ParametersHolder, GifMapperImpl> {
    /**
     * Every call constructs a new mapper.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GifMapperImpl {
        return GifMapperImpl()
    }
}
