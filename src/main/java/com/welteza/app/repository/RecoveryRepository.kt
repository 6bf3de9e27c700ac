/*
 * Password recovery by phone as suspend calls: a captcha-guarded intent, an SMS check, a new
 * password with repeat, and a repeated intent.
 */
package com.welteza.app.repository

interface RecoveryRepository {

    suspend fun recoveryIntent(phone: String, captchaCode: String, captchaToken: String)

    suspend fun checkSms(phone: String, smsCode: String)

    suspend fun recovery(phone: String, smsCode: String, password: String, rePassword: String)

    suspend fun recoveryRepeatIntent(phone: String)
}
