/*
 * Forwards a registration order unchanged to the repository's register call and returns its
 * result.
 */
package app.repository.impl

import com.welteza.app.model.RegistrationOrder

class RegisterContinuation(
    private val repository: RegistrationRepositoryImpl,
) {
    suspend fun register(registrationOrder: RegistrationOrder) =
        repository.register(registrationOrder)
}
