/*
 * Builds a UserEditRepositoryImpl from the ServiceProvider, UserRepositoryImpl used as the
 * UserSession, and UserEditBundleMapper used as the UserEditMapper.
 */
package app.di2

import app.coupon.wager.UserEditBundleMapper
import app.domain.auth.UserSession
import app.leaderboard.contract.ServiceProvider
import app.mapping2.UserEditMapper
import app.repository.impl.UserEditRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object UserEditRepositoryDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        // Arguments are positional. UserEditBundleMapper must implement UserEditMapper, or the
        // cast throws ClassCastException.
        return UserEditRepositoryImpl(
            `$this$single`.get<Any>(ServiceProvider::class, null, null) as ServiceProvider,
            `$this$single`.get<Any>(UserRepositoryImpl::class, null, null) as UserSession,
            `$this$single`.get<Any>(UserEditBundleMapper::class, null, null) as UserEditMapper
        )
    }
}
