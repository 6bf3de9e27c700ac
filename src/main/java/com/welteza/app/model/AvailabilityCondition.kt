/*
 * Decides whether a configurable item should be shown by testing a set of optional allow lists,
 * deny lists, bounds and flags against the current user, device and app. The rules are held as
 * nullable fields, and a null field means that rule is not applied. check reads an ACCheckParams
 * and returns false at the first rule that fails. It passes the same params to
 * additionalAvailabilityCondition.check only after every rule here passes. The class is
 * Serializable, so a whole rule set can be passed along as one value.
 */
package com.welteza.app.model

import android.os.Build
import app.common.util.anyContains
import java.io.Serializable
import java.util.Calendar

data class AvailabilityCondition(
    val authType: AuthTypeCondition,
    val additionalAvailabilityCondition: AdditionalAvailabilityCondition,
    private val phones: List<String>? = null,
    private val phonesNot: List<String>? = null,
    val enabled: Boolean? = null,
    val visibleInBottomMenu: Boolean = true,
    val visibleInBurgerMenu: Boolean = true,
    private val logins: List<String>? = null,
    private val loginsNot: List<String>? = null,
    private val currencyIds: List<Int>? = null,
    private val currencyIdsNot: List<Int>? = null,
    private val langIds: List<Int>? = null,
    private val langIdsNot: List<Int>? = null,
    private val appVersions: List<Int>? = null,
    private val appVersionsNot: List<Int>? = null,
    private val countryCodes: List<String>? = null,
    private val countryCodesNot: List<String>? = null,
    private val osVersions: List<Int>? = null,
    private val osVersionsNot: List<Int>? = null,
    private val minAppVersion: Int? = null,
    private val maxAppVersion: Int? = null,
    private val minOsVersion: Int? = null,
    private val maxOsVersion: Int? = null,
    private val startDateMs: Long? = null,
    private val endDateMs: Long? = null,
    private val betaTestOnly: Boolean? = null,
    private val installIds: List<String>? = null,
    private val installIdsNot: List<String>? = null,
    private val deviceUUIDs: List<String>? = null,
    private val deviceUUIDsNot: List<String>? = null,
    private val abGroups: List<Int>? = null,
    private val abGroupsNot: List<Int>? = null,
    private val registeredLessThanDaysAgo: Int? = null,
    private val registeredMoreThanDaysAgo: Int? = null,
    private val notAuthorizedOrRegLessThanDaysAgo: Int? = null,
) : Serializable {
    fun check(params: ACCheckParams): Boolean {
        val user = params.user
        val login = params.user?.info?.login
        val phone = params.user?.info?.phone
        val countryCode = params.user?.info?.countryCode
        // appVersion holds the OS API level from Build.VERSION.SDK_INT, and the osVersions and
        // min/max OS rules compare against it. The app-version rules use the constant 769 instead.
        val appVersion = Build.VERSION.SDK_INT
        val currencyId = params.user?.info?.currencyId

        // Если disabled, то не отображаем
        if (enabled == false) return false

        // An AUTH rule rejects a signed-out user and a NOT_AUTH rule rejects a signed-in one. Any
        // other authType value lets both through.
        when (user) {
            null -> if (authType == AuthTypeCondition.AUTH) return false
            else -> if (authType == AuthTypeCondition.NOT_AUTH) return false
        }

        // Each logins entry is matched against both login and phone, so an entry may be either
        // one. The rule is applied only when the user has both values, so a signed-out user or a
        // missing phone skips it.
        if (logins != null) {
            if (login != null && phone != null) {
                if (login !in logins && phone !in logins) return false
            }
        }
        if (loginsNot != null) {
            if (login != null && phone != null) {
                if (login in loginsNot || phone in loginsNot) return false
            }
        }
        // The phone and currency lists are likewise skipped when the user's value is null, so a
        // missing value never causes a rejection here.
        if (phones != null) {
            if (phone != null) {
                if (phone !in phones) return false
            }
        }
        if (phonesNot != null) {
            if (phone != null) {
                if (phone in phonesNot) return false
            }
        }

        if (currencyIds != null) {
            if (currencyId != null) {
                if (currencyId !in currencyIds) return false
            }
        }

        if (currencyIdsNot != null) {
            if (currencyId != null) {
                if (currencyId in currencyIdsNot) return false
            }
        }

        // These compare params values directly. An empty langIds list rejects everyone, while an
        // empty langIdsNot list rejects no one.
        if (langIds != null && params.languageId !in langIds) return false
        if (langIdsNot != null && params.languageId in langIdsNot) return false

        if (countryCodes != null && !countryCode.anyContains(countryCodes)) {
            return false
        }
        if (countryCodesNot != null && countryCode.anyContains(countryCodesNot)) {
            return false
        }

        // 769 is the app's own version code
        if (appVersions != null && 769 !in appVersions) return false
        if (appVersionsNot != null && 769 in appVersionsNot) return false

        if (osVersions != null && appVersion !in osVersions) return false
        if (osVersionsNot != null && appVersion in osVersionsNot) return false

        // The bounds are inclusive. With minAppVersion 769 and maxAppVersion 769 the check passes,
        // while minAppVersion 770 fails it.
        if (minAppVersion != null && 769 < minAppVersion) return false
        if (maxAppVersion != null && 769 > maxAppVersion) return false

        if (minOsVersion != null && appVersion < minOsVersion) return false
        if (maxOsVersion != null && appVersion > maxOsVersion) return false

        // The date window is half-open: a start time equal to now passes, while an end time equal
        // to now fails.
        if (startDateMs != null && System.currentTimeMillis() < startDateMs) return false
        if (endDateMs != null && System.currentTimeMillis() >= endDateMs) return false

        if (installIds != null) {
            if (!params.installId.anyContains(installIds)) return false
        }

        if (installIdsNot != null) {
            if (params.installId.anyContains(installIdsNot)) return false
        }

        if (deviceUUIDs != null) {
            if (!params.deviceUUID.anyContains(deviceUUIDs)) return false
        }

        if (deviceUUIDsNot != null) {
            if (params.deviceUUID.anyContains(deviceUUIDsNot)) return false
        }

        if (abGroups != null && params.abGroup !in abGroups) return false
        if (abGroupsNot != null && params.abGroup in abGroupsNot) return false

        // Error and Loading states still use their last known status. An Unauthorized state, or a
        // null last status, blocks a beta-only item.
        if (betaTestOnly == true) {
            val betaTestStatus = when (val state = KoinHelper.betaTestRepository.getState().value) {
                is BetaTesterState.Error -> state.lastStatus
                is BetaTesterState.Loading -> state.lastStatus
                is BetaTesterState.Success -> state.status
                is BetaTesterState.Unauthorized -> null
            }

            if (betaTestStatus == null) return false

            // the first and the third statuses give no beta access
            val ordinal = betaTestStatus.ordinal
            if (ordinal == 0 || ordinal == 2) return false
        }

        // The check passes only while now is at most N days after registration. Registered at day
        // 0 with N = 7, the calendar lands on day 7, so the rule fails from just after day 7 on. A
        // signed-out user or an unknown registration date fails.
        registeredLessThanDaysAgo?.let {
            user ?: return false

            val time = user.info.registrationDateMs ?: return false

            val calendar = Calendar.getInstance().apply {
                timeInMillis = time
                add(Calendar.DAY_OF_YEAR, it)
            }

            if (calendar.timeInMillis < System.currentTimeMillis()) {
                return false
            }
        }
        // This mirrors the rule above: with N = 7 it fails until day 7 after registration and
        // passes from then on. A missing user or registration date still fails.
        registeredMoreThanDaysAgo?.let {
            user ?: return false

            val time = user.info.registrationDateMs ?: return false

            val calendar = Calendar.getInstance().apply {
                timeInMillis = time
                add(Calendar.DAY_OF_YEAR, it)
            }

            if (calendar.timeInMillis > System.currentTimeMillis()) {
                return false
            }
        }

        // A signed-out user passes, since return@let leaves only the let block. A signed-in user
        // must have a registration date and be within N days of it, as in the first registration
        // rule.
        notAuthorizedOrRegLessThanDaysAgo?.let {
            if (user == null) return@let

            val time = user.info.registrationDateMs ?: return false

            val calendar = Calendar.getInstance().apply {
                timeInMillis = time
                add(Calendar.DAY_OF_YEAR, it)
            }

            if (calendar.timeInMillis < System.currentTimeMillis()) {
                return false
            }
        }

        // This line is reached only when every rule above has passed.
        return additionalAvailabilityCondition.check(params)
    }

    companion object {
        /**
         * Every list, bound, date and flag is left null here, so only authType and the additional
         * condition's defaults restrict it.
         */
        val default = AvailabilityCondition(
            authType = AuthTypeCondition.default,
            additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            visibleInBottomMenu = true,
            visibleInBurgerMenu = true,
        )
    }
}
