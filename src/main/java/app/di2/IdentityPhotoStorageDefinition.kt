/*
 * Builds IdentityPhotoStorage from injected preferences and the object resolved for the concrete
 * UserRepositoryImpl type, not for an interface.
 */
package app.di2

import app.repository.impl.UserRepositoryImpl
import app.storage.IdentityPhotoStorage
import org.koin.core.definition.Definition

internal val identityPhotoStorageDefinition: Definition<IdentityPhotoStorage> = {
    IdentityPhotoStorage(
        preferences = get(),
        userRepository = get<UserRepositoryImpl>(),
    )
}
