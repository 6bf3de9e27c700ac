/*
 * Serves TechInfoRepository by returning whatever the TechInfoRepositoryImpl definition resolves
 * to, typed as the interface; it constructs nothing itself.
 */
package app.di2

import app.domain.auth.TechInfoRepository
import app.repository.impl.TechInfoRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val TechInfoRepositoryFactory: Function2<Scope, ParametersHolder, TechInfoRepository> = { scope, it ->
    scope.get<TechInfoRepository>(TechInfoRepositoryImpl::class, null, null)
}
