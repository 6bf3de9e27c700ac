/*
 * Supplies the Koin construction lambda for BannersRepositoryImpl.
 */
package app.di2

import app.mapping2.ListFileLoader
import app.repository.impl.BannersRepositoryImpl
import app.domain.auth.UserSession
import app.storage.AbTestStorage
import org.koin.core.definition.Definition

/**
 * The mapper is looked up as ListFileLoader and the user dependency as UserSession, so both types
 * must be registered in the container.
 */
internal val bannersRepositoryDefinition: Definition<BannersRepositoryImpl> = {
    BannersRepositoryImpl(
        apiScope = get(),
        abTestStorage = get<AbTestStorage>(),
        bannersMapper = get<ListFileLoader>(),
        userRepository = get<UserSession>(),
    )
}
