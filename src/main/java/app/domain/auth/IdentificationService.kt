/*
 * Declares suspending identification from an IdentificationOrder and attaching a selfie photo
 * File.
 */
package app.domain.auth

import com.welteza.app.model.IdentificationOrder
import java.io.File

interface IdentificationService {
    suspend fun identify(order: IdentificationOrder)
    suspend fun attachSelfiePhoto(file: File)
}
