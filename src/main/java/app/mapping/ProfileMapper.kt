/*
 * Builds an app.drive.UserInfo profile from the app.match.UserInfo answer, normalising names,
 * phone, bonuses, the identification form and server status codes. parseTimestamp turns the bonus
 * date strings into epoch milliseconds. Most conversions fall back to zero, empty text, null or a
 * default enum value when input is missing or unparseable. requireField is called on the login
 * word and on the session before the profile is assembled, and only the session's result is kept.
 */
package app.mapping

import app.bet.extractFirstWord
import app.bet.parseOdds
import app.bet.sanitizeName
import app.bet.stripNamePlaceholders
import app.bet.toInternationalNumber
import app.drive.Bonus
import app.drive.BonusAllowed
import app.drive.IdentificationForm
import app.drive.CreationStatus
import com.welteza.app.model.IdentificationLevel
import app.drive.UserTrimmingInfo
import app.match.UserInfo
import app.util2.isTruthy
import app.util2.parseBooleanOrDefault
import app.util2.parseSecondsToMillis
import app.util2.requireField
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun UserInfo.buildProfile(
    emailSuffix: String
): app.drive.UserInfo {
    // displayName and dateTo are the first and last names with placeholders stripped. They also
    // stand in when the identification form has no name or surname.
    val displayName = stripNamePlaceholders(this.firstName)
    // The phone keeps the answer's "+"; toInternationalNumber gives its digits (as the e-mail check takes them).
    val token = toInternationalNumber(this.token, this.language).let { if (it.isNotEmpty() && this.token!!.startsWith("+")) "+$it" else it }
    val dateFrom = sanitizeName(this.email, this.language, this.token, emailSuffix)
    val dateTo = stripNamePlaceholders(this.lastName)
    val form = this.identFormData
    val formFirstName = form?.name?.trim().orEmpty()
    val formSecondName = form?.surname?.trim().orEmpty()
    val esNumber = extractFirstWord(this.language)
    esNumber.requireField("l")
    val isVip = this.vip.isTruthy()
    val authToken = this.session.requireField("session")
    // allowedType is matched in lower case. Null or any unlisted value gives ORDINAR_AND_EXPRESS,
    // the same result as "mix".
    val bonuses = this.bonuses?.map { b ->
        val allowed = when (b.allowedType?.lowercase()) {
            "ord" -> BonusAllowed.ORDINAR
            "exp" -> BonusAllowed.EXPRESS
            "mix" -> BonusAllowed.ORDINAR_AND_EXPRESS
            else -> BonusAllowed.ORDINAR_AND_EXPRESS
        }
        Bonus(
            id = b.bonusId ?: 0,
            title = b.title.orEmpty(),
            value = b.sum?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
            allowed = allowed,
            endDateMs = b.dateEnd.parseTimestamp(),
            startDateMs = b.dateAdd.parseTimestamp(),
            minCoefficient = parseOdds(b.minKoef),
            minAmountOutcomes = b.minKoefCount?.toIntOrNull() ?: when (allowed) {
                // This fallback applies when minKoefCount is missing or not an integer. For
                // example, "exp" with minKoefCount "x" gives 2.
                BonusAllowed.ORDINAR -> 1
                BonusAllowed.EXPRESS -> 2
                BonusAllowed.ORDINAR_AND_EXPRESS -> 1
            }
        )
    }.orEmpty()
    // The result is trimmed, so a blank last name leaves just the first name, and both blank give
    // "".
    val fullName = "$displayName $dateTo".trim()
    val currencyCode = this.decimals ?: 0
    // timestamp is the device clock at the moment of building, not a value from the answer.
    val accountId = System.currentTimeMillis()
    val stability = this.currencyId ?: 0
    val currency = this.country
    val doublesEnabled = this.extraOne?.toDoubleOrNull()
    val autoMax = this.extraTwo.isTruthy()
    val extraMax = this.extraThree.isTruthy()
    val multipleUsage = this.extraFour.isTruthy()
    // Trimming info is built only if extraOne parses to a non-zero number or any of the three
    // flags is truthy. For example, extraOne "0" with all flags false yields null.
    val maxDrive = if (
        doublesEnabled != null && doublesEnabled != 0.0 || autoMax || extraMax || multipleUsage
    )
        UserTrimmingInfo(doublesEnabled, autoMax, extraMax, multipleUsage)
    else
        null
    val blockType = this.betBlockReason.isTruthy()
    val prohibitedGameTypes = this.canWatchVideo.isTruthy()
    val edited = this.emailApproved.isTruthy()
    // Any value that parses as a Long counts, whatever the number: "0" gives true, while null or
    // "abc" give false.
    val emailVerified = this.maxDrive?.toLongOrNull() != null
    // accountType is read with a default of true.
    val securityNotificationsEnabled = parseBooleanOrDefault(this.accountType, default = true)
    val numberVerified = form?.iin.orEmpty()
    val timeoutSeconds = form?.midName.orEmpty()
    val birth = form?.birth
    val name = formFirstName.ifBlank { displayName }
    val surname = formSecondName.ifBlank { dateTo }
    // A yyyy-MM-dd birth date is rewritten as dd.MM.yyyy, so "1990-04-07" becomes "07.04.1990". A
    // blank date or a parse failure gives "".
    val formattedBirth = if (birth.isNullOrBlank()) "" else runCatching {
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(birth)
            ?.let { SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(it) } ?: ""
    }.getOrElse { "" }
    val reasonReject = form?.denyReason
    val userAuth = IdentificationForm(
        iin = numberVerified,
        patronymic = timeoutSeconds,
        name = name,
        secondName = surname,
        dateOfBirth = formattedBirth,
        rejectedReason = reasonReject
    )
    // The level is uppercased and trimmed, so " full " maps to IDENTIFIED. Empty or null gives
    // NOT_IDENTIFIED, and any other text gives UNKNOWN.
    val accountWarning = when (this.identLevel
        ?.uppercase()
        ?.trim()) {
        "NEW" -> IdentificationLevel.NOT_IDENTIFIED
        "TEMP" -> IdentificationLevel.NOT_IDENTIFIED_TEMP
        "FULL" -> IdentificationLevel.IDENTIFIED
        "VERIFIED" -> IdentificationLevel.IDENTIFIED
        "DENIED" -> IdentificationLevel.DENIED
        "", null -> IdentificationLevel.NOT_IDENTIFIED
        else -> IdentificationLevel.UNKNOWN
    }
    val livenessStatus = parseBooleanOrDefault(this.disallowPayinBetBeforeIdent, default = false)
    // Several codes share an outcome: 2, 4 and 5 give REJECTED, and 0 and 6 give IN_QUEUE. Null
    // and unlisted codes give NEVER_CREATED.
    val verificationAllowed = when (this.identStatus) {
        null -> CreationStatus.NEVER_CREATED
        0 -> CreationStatus.IN_QUEUE
        1 -> CreationStatus.ON_REVIEW
        2 -> CreationStatus.REJECTED
        3 -> CreationStatus.CHECKED
        4 -> CreationStatus.REJECTED
        5 -> CreationStatus.REJECTED
        6 -> CreationStatus.IN_QUEUE
        7 -> CreationStatus.NEED_SELFIE
        8 -> CreationStatus.NEED_TO_REPEAT
        else -> CreationStatus.NEVER_CREATED
    }
    // The raw server level and status are passed on beside their mapped forms.
    val mgnNumber = this.identLevel
    val developerMessage = this.identStatus
    // A result of 0 is turned into null for registrationDateMs.
    val redirectMillis = this.redirect.parseSecondsToMillis()
    return app.drive.UserInfo(
        name = displayName,
        login = esNumber,
        email = dateFrom,
        phone = token,
        isVip = isVip,
        session = authToken,
        bonuses = bonuses,
        fullName = fullName,
        decimals = currencyCode,
        timestamp = accountId,
        currencyId = stability,
        secondName = dateTo,
        countryCode = currency,
        trimmingInfo = maxDrive,
        isSbaBlocked = blockType,
        canWatchVideo = prohibitedGameTypes,
        isEmailApproved = edited,
        isDriveActivated = emailVerified,
        isUserEditRequired = securityNotificationsEnabled,
        pelbeNex = userAuth,
        identificationLevel = accountWarning,
        fullIdentRestrictions = livenessStatus,
        identificationOrderStatus = verificationAllowed,
        serverIdentificationLevel = mgnNumber,
        serverIdentificationOrderStatus = developerMessage,
        registrationDateMs = redirectMillis.takeIf { it != 0L },
    )
}

/**
 * Parses "yyyy-MM-dd HH:mm:ss" in the Asia/Almaty zone into epoch milliseconds; null, blank or
 * unparseable input gives null. A new SimpleDateFormat is made on each call, so no formatter state
 * is shared between calls.
 */
fun String?.parseTimestamp(): Long? {
    if (this == null) return null
    if (this.isBlank()) return null
    return runCatching {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).apply {
            timeZone = TimeZone.getTimeZone("Asia/Almaty")
        }.parse(this)?.time
    }.getOrNull()
}
