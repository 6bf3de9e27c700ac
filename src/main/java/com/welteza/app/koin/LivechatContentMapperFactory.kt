/*
 * Returns a new LivechatContentMapperImpl on each call, in the function shape Koin uses for
 * definitions.
 */
package com.welteza.app.koin

import com.welteza.app.ui.livechat.mapper.LivechatContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LivechatContentMapperFactory : Function2<Scope, ParametersHolder, LivechatContentMapperImpl> {

    /**
     * The scope and parameters are not read, because the constructor takes no arguments.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LivechatContentMapperImpl {
        return LivechatContentMapperImpl()
    }
}
