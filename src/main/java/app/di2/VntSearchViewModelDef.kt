/*
 * Builds a VNTSearchViewModel from two scope objects: HttpDataStorageImpl used as the
 * FeatureFlagStore, and NetworkTrafficSearcher used as the TrafficSearcher.
 */
package app.di2

import vntsearch.VNTSearchViewModel
import app.contracts.FeatureFlagStore
import app.storage.HttpDataStorageImpl
import app.traffic.NetworkTrafficSearcher
import app.traffic.TrafficSearcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object VntSearchViewModelDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): Any {
        // Both objects are looked up by concrete class. Either cast throws ClassCastException if
        // its class does not implement the expected interface.
        return VNTSearchViewModel(
            `$this$viewModel`.get<Any>(HttpDataStorageImpl::class, null, null) as FeatureFlagStore,
            `$this$viewModel`.get<Any>(NetworkTrafficSearcher::class, null, null) as TrafficSearcher
        )
    }
}
