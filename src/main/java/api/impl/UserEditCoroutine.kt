/*
 * Calls editUser and maps the required response value into a UserEdit. The phone number is
 * normalised first, then passed with the configured email suffix into sanitizeName to produce the
 * email.
 */
package api.impl

import api.request.StepSessionPlatformLang
import app.bet.sanitizeName
import app.bet.toInternationalNumber
import app.drive.UserEdit
import app.utils.math.requireValue

@Suppress("LocalVariableName")
class UserEditCoroutine(private val api: User2ApiImpl) {
  suspend operator fun invoke(request: StepSessionPlatformLang, token: String): UserEdit {
    val launch = suspend { api.userApi.editUser(request, token) }
    val requireValue = launch().requireValue()
    return requireValue.run {
      val emailSuffix = api.config.emailSuffix
      // The phone is converted first because sanitizeName also takes it.
      val phone = toInternationalNumber(telNum, null)
      UserEdit(
        email = sanitizeName(email, null, phone, emailSuffix),
        phone = phone,
        lastName = family.orEmpty(),
        firstName = firstName.orEmpty(),
        // "l_name" holds the patronymic
        patronymic = lastName.orEmpty(),
        passportSeriesAndNumber = docNumber.orEmpty()
      )
    }
  }
}
