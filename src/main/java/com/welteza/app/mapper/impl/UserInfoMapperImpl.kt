/*
 * Turns a server InfoResponse into the app's User model. mapFromLoginResponse does all the work:
 * it maps the bonus list, normalizes login, name, phone and email through the getKazakh helpers,
 * merges the identification form with the contact values, and builds a UserInfo plus an optional
 * IdentificationInfo. mapFromUserInfoResponse reuses it for a refreshed response and takes the
 * password from the user already stored in the environment. Each User built here uses one
 * currentTimeMillis value for all of its timestamps.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.UserInfoMapper
import app.bet.toFractionalOdds
import app.drive.Balance
import app.drive.BonusAllowed
import app.drive.CreationStatus
import app.drive.IdentificationForm
import app.drive.UserInfo
import com.welteza.app.model.Bonus
import com.welteza.app.model.BonusAvailabilityPeriod
import com.welteza.app.model.IdentificationConstants
import com.welteza.app.model.IdentificationLevel
import com.welteza.app.model.IdentificationOrderStatus
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.User
import com.welteza.app.model.UserAdditionalInfo
import com.welteza.app.model.ContactType
import com.welteza.app.model.DocGovType
import com.welteza.app.model.DocType
import com.welteza.app.model.IdentificationInfo
import com.welteza.app.model.UserType
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.util.addToBeginIfDoesNotExist
import com.welteza.app.util.get
import com.welteza.app.util.getBigDecimalOrDefault
import com.welteza.app.util.getKazakhBoolean
import com.welteza.app.util.getKazakhEmail
import com.welteza.app.util.getKazakhLogin
import com.welteza.app.util.getKazakhName
import com.welteza.app.util.getKazakhPhone
import com.work.api_common.exceptions.NotAuthException
import com.work.api_v1.model.InfoResponse
import java.math.BigDecimal

class UserInfoMapperImpl(private val remoteSettingsGetter: RemoteSettingsGetter) : UserInfoMapper {
    /**
     * The password parameter is stored in the User as given. Every other field is read from the
     * response or set to a fixed default, such as a zero balance or null admin user and device
     * token.
     */
    override fun mapFromLoginResponse(password: String, response: InfoResponse): User {
        // A null bonuses list leaves the bonuses empty rather than failing. The response does not
        // say which bets a bonus allows, so it allows both ordinars and expresses; the rules url
        // comes from the remote settings when the bonus balances are shown.
        val bonuses: List<Bonus.ServerBonus> = response.bonuses.orEmpty().map { lbonus ->
            Bonus.ServerBonus(
                bonusId = lbonus.bonusId.get(),
                title = lbonus.title.get(),
                value = lbonus.sum.getBigDecimalOrDefault(BigDecimal.ZERO),
                allowed = BonusAllowed.ORDINAR_AND_EXPRESS,
                accrualDateMs = null,
                minCoefficient = toFractionalOdds(lbonus.minCoef?.toString().getBigDecimalOrDefault(BigDecimal.ZERO)),
                minAmountOutcomes = lbonus.minCoefCnt.get(),
                availabilityPeriod = BonusAvailabilityPeriod.Unlimited,
            )
        }

        // The normalized login is used as the UserInfo login and is also passed to the email
        // helper below.
        val login: String = response.login.getKazakhLogin()

        val name: String = response.name.getKazakhName()
        val contactPhone: String = response.phone.getKazakhPhone()
        // The email helper gets both the raw response login and the normalized one, as well as the
        // email field.
        val contactEmail: String = response.email.getKazakhEmail(response.login, login)

        val contactSur: String = response.secondName.getKazakhName()

        // When identificationFormData is null, the f-values below come from get() on a null
        // receiver, and serverIdentificationInfo ends up null.
        val iFormData = response.identificationFormData
        val fSurname = iFormData?.surname.get()
        val fName = iFormData?.name.get()
        val fPhone = iFormData?.phone.get()
        val fEmail = iFormData?.email.get()

        // Form values win: each merged value uses the form field unless it is blank, and then
        // falls back to the contact value. For example, a form surname "" with a contact
        // secondName "Doe" gives surname "Doe".
        val surname = fSurname.ifBlank { contactSur }
        val nameOrFallBack: String = fName.ifBlank { name }
        // A phone taken from the form or a non-blank contact phone is passed through
        // addToBeginIfDoesNotExist("+"). A blank contact phone skips that step and stays blank.
        val phone = if (fPhone.isBlank()) {
            if (contactPhone.isBlank()) contactPhone else contactPhone.addToBeginIfDoesNotExist("+")
        } else {
            fPhone.addToBeginIfDoesNotExist("+")
        }
        val email = fEmail.ifBlank { contactEmail }

        // The top-level name, secondName, email and phone keep the raw contact values. Only the
        // identification form gets the merged form-or-contact values. The balance starts at zero
        // and the user type is unknown until the account's age is checked.
        val now = System.currentTimeMillis()
        // This is computed once because its enum name also selects the CreationStatus further
        // down. CreationStatus.valueOf throws IllegalArgumentException for any name that has no
        // CreationStatus constant.
        val identificationStatus = IdentificationOrderStatus.createFromIdentificationStatus(response.identificationStatus)
        // fullName is trimmed, so an empty surname gives "Ann" instead of "Ann ". isDriveActivated
        // is true only when maxDrive parses as a Long: "500" gives true, while "abc" or null gives
        // false.
        val info = UserInfo(
            name = name,
            login = login,
            email = contactEmail,
            phone = contactPhone,
            isVip = response.isVip.getKazakhBoolean(),
            session = response.session.get(),
            bonuses = bonuses.map {
                // The arguments are positional, so their order must match the app.drive.Bonus
                // constructor. The two nulls fall between allowed and minCoefficient.
                app.drive.Bonus(
                    it.bonusId, it.title, it.value, it.allowed, null, null, it.minCoefficient, it.minAmountOutcomes
                )
            },
            fullName = "$name $contactSur".trim(),
            decimals = response.decimals.get(),
            timestamp = now,
            currencyId = response.currencyId.get(),
            secondName = contactSur,
            countryCode = response.country,
            trimmingInfo = null,
            isSbaBlocked = false,
            canWatchVideo = response.canWatchVideo.getKazakhBoolean(),
            isEmailApproved = response.emailIsApproved.getKazakhBoolean(),
            isDriveActivated = response.maxDrive?.toLongOrNull() != null,
            isUserEditRequired = response.accountIsNotApproved.getKazakhBoolean(),
            registrationDateMs = null,
            pelbeNex = IdentificationForm(
                iin = iFormData?.iin.get(),
                name = nameOrFallBack,
                patronymic = iFormData?.patronymic.get(),
                secondName = surname,
                dateOfBirth = IdentificationConstants.fromServerDateToUIDate(iFormData?.birth),
                rejectedReason = iFormData?.denyReason,
            ),
            identificationLevel = IdentificationLevel.createFromIdentificationLevel(response.identificationLevel),
            fullIdentRestrictions = false,
            // The two status enums share their names.
            identificationOrderStatus = CreationStatus.valueOf(identificationStatus.name),
            serverIdentificationLevel = response.identificationLevel,
            serverIdentificationOrderStatus = response.identificationStatus?.toIntOrNull(),
        )
        // The user type starts as UNKNOWN and the balance starts at zero, both stamped with the
        // same time as the info. Document, government and contact types that the server sends but
        // that fromServerString cannot match fall back to each enum's default.
        return User(
            info = info,
            type = UserType(UserType.Status.UNKNOWN, now),
            balance = Balance(BigDecimal.ZERO, now),
            bonuses = bonuses,
            adminUser = null,
            deviceToken = null,
            additionalInfo = UserAdditionalInfo(null, now),
            password = password,
            serverIdentificationInfo = iFormData?.let { form ->
                IdentificationInfo(
                    surname = surname,
                    name = nameOrFallBack,
                    patronymic = form.patronymic.get(),
                    birthday = IdentificationConstants.fromServerDateToUIDate(form.birth),
                    placeOfBirth = form.birthAddress.get(),
                    residenceAddress = form.liveAddress.get(),
                    email = email,
                    phone = phone,
                    workPlace = form.workAddress.get(),
                    workPosition = form.position.get(),
                    docType = DocType.fromServerString(form.docType) ?: DocType.default,
                    iin = form.iin.get(),
                    docGovType = DocGovType.fromServerString(form.docGov) ?: DocGovType.default,
                    docNum = form.docNumber.get(),
                    docDate = IdentificationConstants.fromServerDateToUIDate(form.docDate),
                    contactType = ContactType.fromServerString(form.contactInfo) ?: ContactType.default,
                    contactValue = form.contactNumber.get(),
                    rejectedReason = form.denyReason,
                )
            },
        )
    }

    /**
     * Unlike mapFromLoginResponse, this needs a stored user in the environment.
     */
    override fun mapFromUserInfoResponse(
        content: OlimpAppEnvironment, response: InfoResponse
    ): User {
        // Throws NotAuthException when no user is stored; the stored user's password is kept.
        val user = content.user() ?: throw NotAuthException
        // The refreshed User keeps the stored password. All other fields are rebuilt from the new
        // response, including a fresh timestamp and a zero balance.
        return mapFromLoginResponse(
            password = user.password,
            response = response,
        )
    }
}
