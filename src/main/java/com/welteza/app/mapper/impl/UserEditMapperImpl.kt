/*
 * Builds the user-edit form bundle from the step-0 response. First name, last name, email and
 * phone fall back to the stored user when the response value is empty. Each enable flag is true
 * when its resolved value is blank, so only empty fields are editable, except email, which is
 * always enabled.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.UserEditMapper
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.UserEditBundle
import com.welteza.app.util.addToBeginIfDoesNotExist
import com.welteza.app.util.get
import com.welteza.app.util.getKazakhName
import com.work.api_v1.model.UserEditStep0Response

class UserEditMapperImpl(private val olimpAppEnvironment: OlimpAppEnvironment) : UserEditMapper {
    /**
     * todo: would be nice to chang [add enable flag naming] on [add editable flag naming]
     */
    override fun mapFromUserEdit0Response(response: UserEditStep0Response?): UserEditBundle {
        val user = olimpAppEnvironment.user()

        val firstName = response?.firstName.getKazakhName().ifEmpty { user?.name.get() }
        val lastName = response?.lastName.getKazakhName().ifEmpty { user?.secondName.get() }
        // Father name has no fallback to the stored user, and identity number defaults to an empty
        // string when the response or its document is null.
        val fatherName = response?.patronymic.getKazakhName()
        val email = response?.email.get().ifEmpty { user?.email.get() }
        var phone = response?.phone.get().ifEmpty { user?.phone.get() }
        // The "+" prefix is added only to a non-empty phone, so an empty phone stays empty and its
        // field stays enabled.
        if (phone.isNotEmpty()) {
            phone = phone.addToBeginIfDoesNotExist("+")
        }
        val identityNumber = response?.document ?: ""

        val isFirstNameEnable = firstName.isBlank()
        val isLastNameEnable = lastName.isBlank()
        val isFatherNameEnable = fatherName.isBlank()
        val isEmailEnable = true
        val isPhoneEnable = phone.isBlank() // phone enable or not?
        val isIdentityNumberEnable = identityNumber.isBlank()

        // The arguments are positional value-then-flag pairs, so their order must match the
        // UserEditBundle constructor.
        return UserEditBundle(
            email, isEmailEnable,
            phone, isPhoneEnable,
            lastName, isLastNameEnable,
            firstName, isFirstNameEnable,
            fatherName, isFatherNameEnable,
            identityNumber, isIdentityNumberEnable
        )
    }
}
