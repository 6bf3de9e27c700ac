/*
 * Builds a new BannersContentMapperImpl on each call, shaped as the scope-and-parameters function
 * Koin accepts as a definition.
 */
package com.welteza.app.koin

import com.welteza.app.ui.common.component.banners.mapper.BannersContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BannersContentMapperFactory : Function2<Scope, ParametersHolder, BannersContentMapperImpl> {

    /**
     * Neither the scope nor the parameters are read, because the mapper takes no constructor
     * arguments.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BannersContentMapperImpl {
        return BannersContentMapperImpl()
    }
}
