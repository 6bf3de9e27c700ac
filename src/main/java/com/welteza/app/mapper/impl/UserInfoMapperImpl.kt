package com.welteza.app.mapper.impl

import com.welteza.app.mapper.UserInfoMapper
import com.welteza.app.model.BetBalance
import com.welteza.app.model.BonusBalance
import com.welteza.app.model.ContactType
import com.welteza.app.model.DocGovType
import com.welteza.app.model.DocType
import com.welteza.app.model.IdentificationConstants
import com.welteza.app.model.IdentificationInfo
import com.welteza.app.model.IdentificationLevel
import com.welteza.app.model.IdentificationOrderStatus
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.User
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

/**
 * Builds a User from an InfoResponse. Identification fields prefer the identification form data
 * and fall back to the contact fields when the form value is blank.
 */
class UserInfoMapperImpl(private val remoteSettingsGetter: RemoteSettingsGetter) : UserInfoMapper {
    /**
     * The password is not taken from the response, so it is stored exactly as the caller passes
     * it.
     */
    override fun mapFromLoginResponse(password: String, response: InfoResponse): User {
        val bonuses: List<BonusBalance> = mutableListOf<BonusBalance>().apply {
            // A null bonuses list leaves bonusBalances empty rather than failing.
            response.bonuses?.forEach { lbonus ->
                // falls back to the bonus url from remote settings when the response has none
                val url = lbonus.url.get().ifEmpty {
                    // The remote map is keyed by the bonus id's string form, and a missing key
                    // gives an empty url.
                    remoteSettingsGetter.infoSettings.bonusUrl[lbonus.bonusId.toString()].orEmpty()
                }
                add(
                    BonusBalance.create(
                        lbonus.bonusId.get(),
                        lbonus.title.get(),
                        lbonus.minCoef.getBigDecimalOrDefault(BigDecimal.ZERO),
                        lbonus.minCoefCnt.get(),
                        lbonus.sum.get(),
                        url,
                    )
                )
            }
        }

        val login: String = response.login.getKazakhLogin()

        val name: String = response.name.getKazakhName()
        val contactPhone: String = response.phone.getKazakhPhone()
        val contactEmail: String = response.email.getKazakhEmail(response.login, login)

        val contactSur: String = response.secondName.getKazakhName()

        // Every form field below is read through a null-safe call, so a missing form turns into
        // blank values and the contact fallbacks apply.
        val iFormData = response.pelbeNexData
        val fSurname = iFormData?.surname.get()
        val fName = iFormData?.name.get()
        val fPhone = iFormData?.phone.get()
        val fEmail = iFormData?.email.get()

        // A form value wins only when it is not blank, so whitespace-only form input still falls
        // back to the contact value.
        val surname = fSurname.ifBlank { contactSur }
        val nameOrFallBack: String = fName.ifBlank { name }
        // A "+" is added only to a non-blank phone, so an empty phone stays empty instead of
        // becoming "+".
        val phone = if (fPhone.isBlank()) {
            if (contactPhone.isBlank()) contactPhone else contactPhone.addToBeginIfDoesNotExist("+")
        } else {
            fPhone.addToBeginIfDoesNotExist("+")
        }
        val email = fEmail.ifBlank { contactEmail }

        // The top-level name, secondName, email and phone keep the raw contact values. Only
        // identificationInfo gets the merged form-or-contact values. The bet balance starts at
        // zero.
        return User(
            login = login,
            password = password,
            session = response.session.get(),
            name = name,
            secondName = contactSur,
            email = contactEmail,
            phone = contactPhone,
            canWatchVideo = response.canWatchVideo.getKazakhBoolean(),
            currencyId = response.currencyId.get(),
            currencyName = response.currencyName.get(),
            decimals = response.decimals.get(),
            isVip = response.isVip.getKazakhBoolean(),
            identificationLevel = IdentificationLevel.createFromIdentificationLevel(response.identificationLevel),
            identificationStatus = IdentificationOrderStatus.createFromIdentificationStatus(
                response.identificationStatus
            ),
            identificationStarted = !response.accountIsNotApproved.getKazakhBoolean(),
            isPhoneConfirmed = response.phoneIsApproved.getKazakhBoolean(),
            isEmailConfirmed = response.emailIsApproved.getKazakhBoolean(),
            betBalance = BetBalance.zeroBetBalance,
            bonusBalances = bonuses,
            identificationLevelNumber = response.identificationLevel,
            identificationStatusString = response.identificationStatus,
            identificationInfo = IdentificationInfo(
                surname = surname,
                name = nameOrFallBack,
                patronymic = iFormData?.patronymic.get(),
                birthday = IdentificationConstants.fromServerDateToUIDate(iFormData?.birth),
                placeOfBirth = iFormData?.birthAddress.get(),
                residenceAddress = iFormData?.liveAddress.get(),
                email = email,
                phone = phone,
                workPlace = iFormData?.workAddress.get(),
                workPosition = iFormData?.position.get(),
                docType = DocType.fromServerString(iFormData?.docType) ?: DocType.default,
                iin = iFormData?.iin.get(),
                docGovType = DocGovType.fromServerString(iFormData?.docGov) ?: DocGovType.default,
                docNum = iFormData?.docNumber.get(),
                docDate = IdentificationConstants.fromServerDateToUIDate(iFormData?.docDate),
                contactType = ContactType.fromServerString(iFormData?.contactInfo)
                    ?: ContactType.default,
                contactValue = iFormData?.contactNumber.get(),
                rejectedReason = iFormData?.denyReason,
            ),
        )
    }

    override fun mapFromUserInfoResponse(
        content: OlimpAppEnvironment, response: InfoResponse
    ): User {
        // Throws NotAuthException when no user is stored. Otherwise the stored password is carried
        // over, so a refreshed profile keeps it.
        val user = content.user() ?: throw NotAuthException
        return mapFromLoginResponse(
            password = user.password,
            response = response,
        )
    }
}
