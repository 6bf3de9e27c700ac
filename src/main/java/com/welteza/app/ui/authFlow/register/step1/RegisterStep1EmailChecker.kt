/*
 * Decides whether a registration email is accepted, based on how the REGISTER_EMAIL setting shows
 * the email field.
 */
package com.welteza.app.ui.authFlow.register.step1

import com.welteza.app.model.REGISTER_EMAIL
import com.welteza.app.model.RegisterEmail
import com.welteza.app.repository.CheckEmailRepository

class RegisterStep1EmailChecker(private val checkEmailRepository: CheckEmailRepository) {
    suspend fun checkRegistrationEmail(email: String): Boolean {
        return when(REGISTER_EMAIL) {
            RegisterEmail.NOT_VISIBLE -> true
            // A blank or whitespace-only email passes without calling the repository; any other
            // value must pass checkEmail.
            RegisterEmail.VISIBLE_OPTIONAL -> email.isBlank() || checkEmailRepository.checkEmail(email)
            RegisterEmail.VISIBLE_NOT_OPTIONAL -> checkEmailRepository.checkEmail(email)
        }
    }
}
