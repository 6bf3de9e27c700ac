package app.di2

import app.repository.impl.BannersRepositoryImpl
import org.koin.core.definition.Definition

/**
 * The type for sp comes from the constructor parameter; the other three are requested by explicit
 * type.
 */
internal val bannersRepositoryDefinition: Definition<BannersRepositoryImpl> = {
    BannersRepositoryImpl(
        apiScope = get(),
        abTestStorage = get(),
        bannersMapper = get(),
        userRepository = get(),
    )
}
