/*
 * Builds the profile edit form from a pending edit and the stored user. Phone, email, last name
 * and first name each take the edit value first, then the stored value, then an empty string.
 * Patronymic and passport data come only from the edit.
 */
package app.coupon.wager

import app.common.util.emptyToNull
import app.drive.UserEdit
import app.mapping2.UserEditMapper
import com.welteza.app.model.User
import com.welteza.app.model.UserEditBundle

class UserEditBundleMapper : UserEditMapper {

    override fun buildUserEdit(user: User?, userEdit: UserEdit?): UserEditBundle {

        val existingPhone = userEdit?.phone.emptyToNull() ?: user?.info?.phone ?: ""
        // A leading plus is added when it is missing, so "79001234567" becomes "+79001234567"; a
        // blank phone stays empty.
        val phoneValue = if (existingPhone.isBlank()) ""
        else if (existingPhone.startsWith("+")) existingPhone
        else "+$existingPhone"

        val emailValue = userEdit?.email.emptyToNull() ?: user?.info?.email ?: ""

        val lastNameValue = userEdit?.lastName.emptyToNull() ?: user?.info?.secondName ?: ""

        val firstNameValue = userEdit?.firstName.emptyToNull() ?: user?.info?.name ?: ""

        val patronymicValue = userEdit?.patronymic ?: ""

        val passportSeriesAndNumberValue = userEdit?.passportSeriesAndNumber ?: ""

        // Every field except email is editable only while its value is blank, so a filled stored
        // name or phone stays locked.
        return UserEditBundle(
            email = emailValue,
            emailEditable = true,
            phone = phoneValue,
            phoneEditable = phoneValue.isBlank(),
            lastName = lastNameValue,
            lastNameEditable = lastNameValue.isBlank(),
            firstName = firstNameValue,
            firstNameEditable = firstNameValue.isBlank(),
            patronymic = patronymicValue,
            patronymicEditable = patronymicValue.isBlank(),
            passportSeriesAndNumber = passportSeriesAndNumberValue,
            passportSeriesAndNumberEditable = passportSeriesAndNumberValue.isBlank(),
        )
    }

}
