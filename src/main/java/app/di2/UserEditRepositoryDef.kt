package app.di2

import app.coupon.wager.UserEditBundleMapper
import app.domain.auth.UserSession
import app.leaderboard.contract.ServiceProvider
import app.mapping2.UserEditMapper
import app.repository.impl.UserEditRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import kotlin.jvm.functions.Function2

object UserEditRepositoryDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // UserEditBundleMapper is passed where a UserEditMapper is expected, so it must implement
        // that contract or the cast throws.
        return UserEditRepositoryImpl(
            `$this$single`.b(null, ServiceProvider::class, null) as ServiceProvider,
            `$this$single`.b(null, UserRepositoryImpl::class, null) as UserSession,
            `$this$single`.b(null, UserEditBundleMapper::class, null) as UserEditMapper
        )
    }
}
