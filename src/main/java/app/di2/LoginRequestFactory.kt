package app.di2

import app.coupon.wager.MainStateMapperImpl
import app.impl.MainResolverSourceLive
import app.storage.ServerMainCacheStorage
import app.user.network.ApiScopeProvider
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder

object LoginRequestFactory : Function2<Scope, ParametersHolder, MainResolverSourceLive> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainResolverSourceLive {
        // All three collaborators come from the scope by explicit type. Nothing is read from
        // parameters.
        return MainResolverSourceLive(scope.get<ApiScopeProvider>(), scope.get<MainStateMapperImpl>(), scope.get<ServerMainCacheStorage>())
    }
}
