/*
 * Builds a UserEditRequest from a session, the edited user fields and the security question, with
 * the language and platform taken from the owning User2ApiImpl.
 */
package api.impl

import api.request.UserEditRequest
import app.drive.UserEdit
import app.drive.UserEditQuestion

class UserEditMapper(
    private val userEditInput: UserEdit,
    private val userEditProfile: UserEditQuestion,
    private val baseApi: User2ApiImpl
) : Function1<String, UserEditRequest> {
    override fun invoke(session: String): UserEditRequest {
        // Arguments are positional, so their order must follow the UserEditRequest constructor.
        // Text fields are trimmed, but the phone is only given a "+" prefix, so "123" becomes
        // "+123".
        return UserEditRequest(
            baseApi.providedLangId, userEditInput.email.trim(), "+${userEditInput.phone}",
            userEditProfile.answer.trim(), session, userEditInput.lastName.trim(),
            userEditProfile.question.trim(), userEditInput.passportSeriesAndNumber.trim(),
            baseApi.providedPlatform, userEditInput.firstName.trim(),
            userEditInput.patronymic.trim()
        )
    }

}
