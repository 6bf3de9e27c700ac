package app.di2

import app.args.vntsearch.VntSearchViewModel
import app.contracts.FeatureFlagStore
import app.storage.HttpDataStorageImpl
import app.traffic.NetworkTrafficSearcher
import app.traffic.TrafficSearcher
import kotlin.jvm.functions.Function2

object VntSearchViewModelDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$viewModel`: ca0.a_2, it: z90.a_2): Any {
        // HttpDataStorageImpl is passed as the FeatureFlagStore and NetworkTrafficSearcher as the
        // TrafficSearcher. Both casts throw on mismatch.
        return VntSearchViewModel(
            `$this$viewModel`.b(null, HttpDataStorageImpl::class, null) as FeatureFlagStore,
            `$this$viewModel`.b(null, NetworkTrafficSearcher::class, null) as TrafficSearcher
        )
    }
}
