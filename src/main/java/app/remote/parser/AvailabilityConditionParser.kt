package app.remote.parser

import com.welteza.app.model.AdditionalAvailabilityCondition
import com.welteza.app.model.AuthTypeCondition
import com.welteza.app.model.AvailabilityCondition
import app.common.util.nullIfEmpty
import app.common.util.toBooleanOrNull
import app.common.util.toIntList
import app.common.util.toInteger
import app.common.util.toLong
import app.common.util.toStringList
import app.common.util.toStringOrNull

object AvailabilityConditionParser {

    /**
     * Builds a condition from a server map, using defaultValue and then
     * AvailabilityCondition.default as fallbacks for some fields.
     */
    fun parseAvailabilityCondition(
        defaultValue: AvailabilityCondition?,
        data: HashMap<String, Any?>?
    ): AvailabilityCondition {
        return if (data != null) {
            // Only authType, enabled and the two visibility flags fall back to defaultValue;
            // lists, bounds and dates never do. Empty lists are stored as null, like absent keys.
            // enabled can stay null. Day counts of zero or below become null.
            // additionalAvailabilityCondition is always the global default.
            AvailabilityCondition(
                authType = AuthTypeCondition.byServerKey(data["auth_type"].toStringOrNull())
                    ?: defaultValue?.authType ?: AvailabilityCondition.default.authType,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
                phoneList = data["phone"].toStringList().nullIfEmpty(),
                excludedPhoneList = data["phone_not"].toStringList().nullIfEmpty(),
                enabled = data["enabled"].toBooleanOrNull() ?: defaultValue?.enabled,
                visibleInBottomMenu = data["visible_in_bottom_menu"].toBooleanOrNull() ?: defaultValue?.visibleInBottomMenu
                ?: AvailabilityCondition.default.visibleInBottomMenu,
                visibleInBurgerMenu = data["visible_in_burger_menu"].toBooleanOrNull() ?: defaultValue?.visibleInBurgerMenu
                ?: AvailabilityCondition.default.visibleInBottomMenu,
                loginList = data["login"].toStringList().nullIfEmpty(),
                excludedLoginList = data["login_not"].toStringList().nullIfEmpty(),
                currencyIdList = data["currency_id"].toIntList().nullIfEmpty(),
                excludedCurrencyIdList = data["currency_id_not"].toIntList().nullIfEmpty(),
                langIdList = data["lang_id"].toIntList().nullIfEmpty(),
                excludedLangIdList = data["lang_id_not"].toIntList().nullIfEmpty(),
                versionList = data["version"].toIntList().nullIfEmpty(),
                excludedVersionList = data["version_not"].toIntList().nullIfEmpty(),
                countryCodeList = data["country_code"].toStringList().nullIfEmpty(),
                excludedCountryCodeList = data["country_code_not"].toStringList().nullIfEmpty(),
                osVersionList = data["os_version"].toIntList().nullIfEmpty(),
                excludedOsVersionList = data["os_version_not"].toIntList().nullIfEmpty(),
                minVersion = data["min_version"].toInteger(),
                maxVersion = data["max_version"].toInteger(),
                minOsVersion = data["min_os_version"].toInteger(),
                maxOsVersion = data["max_os_version"].toInteger(),
                startDate = data["start_date"].toLong(),
                endDate = data["end_date"].toLong(),
                betaTest = data["beta_test"].toBooleanOrNull(),
                installIdList = data["install_ids"].toStringList().nullIfEmpty(),
                excludedInstallIdList = data["install_ids_not"].toStringList().nullIfEmpty(),
                deviceUuidList = data["device_uuid"].toStringList().nullIfEmpty(),
                excludedDeviceUuidList = data["device_uuid_not"].toStringList().nullIfEmpty(),
                abGroupList = data["ab_group"].toIntList().nullIfEmpty(),
                excludedAbGroupList = data["ab_group_not"].toIntList().nullIfEmpty(),
                lessThanDaysAgoRegistration = data["reg_less_than_days_ago"].toInteger()?.takeIf { it > 0 },
                moreThanDaysAgoRegistration = data["reg_more_than_days_ago"].toInteger()?.takeIf { it > 0 },
                isNotAuthorisedOrLessThanDaysAgoRegistration = data["not_authorized_or_reg_less_than_days_ago"]
                    .toInteger()?.takeIf { it > 0 }
            )
        } else {
            // With no map, the default is returned whole, not merged.
            defaultValue ?: AvailabilityCondition.default
        }
    }
}
