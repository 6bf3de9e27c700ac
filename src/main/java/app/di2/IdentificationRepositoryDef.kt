package app.di2

import app.domain.auth.UserSession
import app.leaderboard.contract.ServiceProvider
import app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import kotlin.jvm.functions.Function2

object IdentificationRepositoryDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // Takes the same ServiceProvider and UserRepositoryImpl requests as
        // FeedbackRepositoryImpl. UserRepositoryImpl must implement UserSession or the cast
        // throws.
        return IdentificationRepositoryImpl(
            `$this$single`.b(null, ServiceProvider::class, null) as ServiceProvider,
            `$this$single`.b(null, UserRepositoryImpl::class, null) as UserSession
        )
    }
}
