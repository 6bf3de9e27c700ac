/*
 * Creates a fresh EmailInfoContentMapper on each call, in the function shape Koin uses for
 * definitions.
 */
package com.welteza.app.koin

import com.welteza.app.ui.emailFlow.emailInfo.EmailInfoContentMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmailInfoContentMapperFactory : Function2<Scope, ParametersHolder, EmailInfoContentMapper> {

    /**
     * The scope and parameters go unused, since the constructor takes nothing.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmailInfoContentMapper {
        return EmailInfoContentMapper()
    }
}
