package app.domain.auth

import com.welteza.app.model.RegistrationOrder
import com.welteza.app.model.RegistrationResult
import java.io.Serializable

interface RegistrationService {
    suspend fun register(order: RegistrationOrder): Serializable
    /**
     * Takes its own result argument rather than the Serializable returned by register.
     */
    suspend fun attachPassword(result: RegistrationResult, login: String)

    /** Sets the chosen password on the registered account and signs in with it. */
    suspend fun handleResult(result: RegistrationResult, password: String) = attachPassword(result, password)
}
