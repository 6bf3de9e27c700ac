package app.di2

import coefficients.CoefficientsRepository
import coupon.AppReport
import coupon.SettingsRepository
import dispatchers.DispatcherProvider
import network.Requester
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.IdsRepositoryImpl

/**
 * Call parameters are ignored, and all five dependencies must already be registered in the graph.
 */
object IdsRepositoryProvider : Function2<Scope, ParametersHolder, IdsRepositoryImpl> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): IdsRepositoryImpl {
        return IdsRepositoryImpl(
            `$this$single`.get<Requester>(),
            `$this$single`.get<SettingsRepository>(),
            `$this$single`.get<AppReport>(),
            `$this$single`.get<DispatcherProvider>(),
            `$this$single`.get<CoefficientsRepository>()
        )
    }
}
