package com.welteza.app.model

import adminapi.model.AdminUser
import app.drive.Balance
import app.drive.CreationStatus
import app.drive.IdentificationForm
import app.drive.UserInfo
import app.util2.BigDecimalSerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
data class User(
    val info: UserInfo,
    val type: UserType,
    val balance: Balance,
    val bonuses: List<Bonus>,
    val adminUser: AdminUser?,
    val deviceToken: String?,
    val additionalInfo: UserAdditionalInfo,
    /** The password the user logged in with; empty when it is not known. */
    val password: String = "",
    /** The identification form as the server last returned it; null when it sent none. */
    val serverIdentificationInfo: IdentificationInfo? = null,
) : java.io.Serializable {

    val emailStatus: EmailStatus = when {
        // Blankness is checked first, so a blank email is NOT_SPECIFIED even when isEmailApproved
        // is set.
        info.email.isBlank() -> EmailStatus.NOT_SPECIFIED
        info.isEmailApproved -> EmailStatus.APPROVED
        else -> EmailStatus.NOT_APPROVED
    }

    /**
     * Sum of all bonus values, computed once at construction; an empty list gives zero, and
     * bonuses of 10 and 5.50 give 15.50.
     */
    @Serializable(BigDecimalSerializer::class)
    val bonusBalance: BigDecimal = bonuses.fold(BigDecimal.ZERO) { acc, bonus -> acc + bonus.value }

    // The account fields older code reads from the user itself come from its info.
    val login: String get() = info.login
    val session: String get() = info.session
    val name: String get() = info.name
    val secondName: String get() = info.secondName
    val fullName: String get() = info.fullName
    val email: String get() = info.email
    val phone: String get() = info.phone
    val isVip: Boolean get() = info.isVip
    val decimals: Int get() = info.decimals
    val currencyId: Int get() = info.currencyId
    val canWatchVideo: Boolean get() = info.canWatchVideo

    fun currency(): BetCurrency = currencyById(info.currencyId)

    val currencyName: String get() = currency().code

    /**
     * The main balance as the balance screens show it; the value is already in currency units.
     */
    val betBalance: BetBalance get() = BetBalance.create(0, balance.value.toPlainString())

    fun bonusesSum(): String = bonusBalance.toPlainString()

    val emailApproved: Boolean get() = info.isEmailApproved

    fun isIdentificationOrderStatusInQueue(): Boolean = info.identificationOrderStatus == CreationStatus.IN_QUEUE

    /** Identification details for the technical information screen. */
    fun additionalTechInfo(): String = toTechnicalInformation()

    /** Whether the account counts as approved (see isAccountApproved). */
    val accountApproved: Boolean get() = isAccountApproved

    /** The commands that stand in for stake, deposit and withdrawal while the account has a problem. */
    val userActionsBundle: UserProblemsBundle get() = toUserProblemsBundle()

    /**
     * The bonuses as balance rows; a local bonus has no minimum coefficient or outcome count, and
     * the rules link comes from the remote settings.
     */
    val bonusBalances: List<BonusBalance>
        get() = bonuses.map { bonus ->
            val serverBonus = bonus as? Bonus.ServerBonus
            BonusBalance.create(
                id = bonus.bonusId,
                title = bonus.title,
                minCoefficient = serverBonus?.minCoefficient?.valueBigDecimal ?: BigDecimal.ZERO,
                minCoefficientCount = serverBonus?.minAmountOutcomes ?: 0,
                value = bonus.value.toPlainString(),
                url = KoinHelper.remoteSettingsGetter.infoFlow.value.bonusesUrl[bonus.bonusId.toString()].orEmpty(),
            )
        }

    /** A signed-in user sees every menu item except those meant only for signed-out users. */
    fun menuItemAllowed(menuItem: MenuItem): Boolean =
        menuItem.availabilityCondition.authType != AuthTypeCondition.NOT_AUTH

    companion object {
        /**
         * A sample signed-in user for the list of test screens: login and phone "1234567890", a
         * zero balance, no bonuses, not identified.
         */
        val mock: User by lazy {
            User(
                info = UserInfo(
                    name = "Test", login = "1234567890", email = "", phone = "1234567890", isVip = false,
                    session = "", bonuses = emptyList(), fullName = "Test", decimals = 2,
                    timestamp = 0L, currencyId = 0, secondName = "", countryCode = null,
                    trimmingInfo = null, isSbaBlocked = false, canWatchVideo = false,
                    isEmailApproved = false, isDriveActivated = false, isUserEditRequired = false,
                    registrationDateMs = null, pelbeNex = IdentificationForm("", "", "", "", "", null),
                    identificationLevel = IdentificationLevel.NOT_IDENTIFIED, fullIdentRestrictions = false,
                    identificationOrderStatus = CreationStatus.NEVER_CREATED, serverIdentificationLevel = null,
                    serverIdentificationOrderStatus = null,
                ),
                type = UserType(UserType.Status.UNKNOWN, 0L),
                balance = Balance(BigDecimal.ZERO, 0L),
                bonuses = emptyList(),
                adminUser = null,
                deviceToken = null,
                additionalInfo = UserAdditionalInfo(null, 0L),
            )
        }
    }

    /**
     * Identification level of the account, from none to full.
     */
    enum class IdentLevelType { NONE, BASIC, TG, FULL, UNKNOWN }

    /**
     * Where the account's identification request stands.
     */
    enum class IdentStatusType {
        NONE,
        NEW,
        NEW_ERROR,
        ERROR,
        NEED_SELFIE,
        NEED_TO_REPEAT,
        VERIFICATION_IDENTIFICATION,
    }
}
