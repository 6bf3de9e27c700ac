/*
 * Creates a SecurityInfoContentMapper on each call, passing it the Android Application that the
 * Koin scope holds.
 */
package com.welteza.app.koin

import com.welteza.app.ui.securityFlow.info.SecurityInfoContentMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SecurityInfoContentMapperFactory : Function2<Scope, ParametersHolder, SecurityInfoContentMapper> {

    /**
     * androidApplication() throws unless an Android context was registered when Koin started, and
     * the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecurityInfoContentMapper {
        return SecurityInfoContentMapper(scope.androidApplication())
    }
}
