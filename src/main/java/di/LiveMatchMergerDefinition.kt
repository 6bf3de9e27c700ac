/*
 * Supplies a LiveMatchMerger built with no arguments, constructing a new one on each invoke call.
 */
package di

import app.coupon.wager.LiveMatchMerger
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LiveMatchMergerDefinition : (Scope, ParametersHolder) -> LiveMatchMerger {
    override fun invoke(scope: Scope, params: ParametersHolder): LiveMatchMerger {
        return LiveMatchMerger()
    }
}
