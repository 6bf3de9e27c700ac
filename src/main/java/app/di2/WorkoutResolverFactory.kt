package app.di2

import app.domain.auth.TechInfoRepository
import app.repository.impl.TechInfoRepositoryImpl
import kotlin.jvm.functions.Function2

/**
 * Constructs nothing; it returns what the scope yields for TechInfoRepositoryImpl.
 */
val TechInfoRepositoryFactory: Function2<ca0.a_2, z90.a_2, TechInfoRepository> = { scope, it ->
    scope.b<TechInfoRepository>(null, TechInfoRepositoryImpl::class, null)
}
