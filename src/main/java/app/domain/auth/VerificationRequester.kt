/*
 * Declares one suspending code request for a phone, returning a PromoCodeResult.
 */
package app.domain.auth

import com.welteza.app.model.PromoCodeResult

interface VerificationRequester {
    suspend fun requestCode(phone: String): PromoCodeResult
}
