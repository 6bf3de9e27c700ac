/*
 * Profile editing in suspend calls: loadBundle returns a UserEditBundle, step1 takes eight
 * nullable profile fields, and step2 takes a nullable code.
 */
package com.welteza.app.repository

import com.welteza.app.model.UserEditBundle

interface UserEditRepository {

    suspend fun loadBundle(): UserEditBundle

    suspend fun step1(
        firstName: String?,
        lastName: String?,
        patronymic: String?,
        email: String?,
        phone: String?,
        passportSeriesAndNumber: String?,
        controlQuestion: String?,
        answer: String?
    )

    suspend fun step2(code: String?)
}
