/*
 * Koin definition returning a fresh ResourceLoader per call; neither the scope nor the parameters
 * are read.
 */
package app.di2

import app.coupon.wager.ResourceLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultFactory : Function2<Scope, ParametersHolder, ResourceLoader> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ResourceLoader()
}
