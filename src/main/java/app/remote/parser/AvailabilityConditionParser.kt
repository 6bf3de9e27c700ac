/*
 * Turns a loosely typed remote map into an AvailabilityCondition, converting each key with the
 * shared util helpers. A few fields fall back to a caller-supplied default and then to the model
 * default. List fields turn empty lists into null, and day-count fields drop values that are not
 * positive. A null map skips parsing and yields a default instead.
 */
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
     * authType, visibleInBottomMenu and visibleInBurgerMenu take the map value, then
     * defaultValue's, then AvailabilityCondition.default's. enabled falls back only to
     * defaultValue, so it stays null when both are absent. Every other field comes from the map
     * alone and ignores defaultValue, so a non-null map with few keys yields mostly null
     * restrictions.
     */
    fun parseAvailabilityCondition(
        defaultValue: AvailabilityCondition?,
        data: Map<*, *>?
    ): AvailabilityCondition {
        return if (data != null) {
            // additionalAvailabilityCondition is always AdditionalAvailabilityCondition.default,
            // whatever the map or defaultValue hold. An empty "phone" list becomes null, the same
            // as a missing key. "reg_less_than_days_ago" of 0 or -3 becomes null through takeIf,
            // while 7 stays 7. authType falls back when byServerKey yields null for the given
            // string.
            AvailabilityCondition(
                authType = AuthTypeCondition.byServerKey(data["auth_type"].toStringOrNull())
                    ?: defaultValue?.authType ?: AvailabilityCondition.default.authType,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
                phones = data["phone"].toStringList().nullIfEmpty(),
                phonesNot = data["phone_not"].toStringList().nullIfEmpty(),
                enabled = data["enabled"].toBooleanOrNull() ?: defaultValue?.enabled,
                visibleInBottomMenu = data["visible_in_bottom_menu"].toBooleanOrNull() ?: defaultValue?.visibleInBottomMenu
                ?: AvailabilityCondition.default.visibleInBottomMenu,
                visibleInBurgerMenu = data["visible_in_burger_menu"].toBooleanOrNull() ?: defaultValue?.visibleInBurgerMenu
                ?: AvailabilityCondition.default.visibleInBurgerMenu,
                logins = data["login"].toStringList().nullIfEmpty(),
                loginsNot = data["login_not"].toStringList().nullIfEmpty(),
                currencyIds = data["currency_id"].toIntList().nullIfEmpty(),
                currencyIdsNot = data["currency_id_not"].toIntList().nullIfEmpty(),
                langIds = data["lang_id"].toIntList().nullIfEmpty(),
                langIdsNot = data["lang_id_not"].toIntList().nullIfEmpty(),
                appVersions = data["version"].toIntList().nullIfEmpty(),
                appVersionsNot = data["version_not"].toIntList().nullIfEmpty(),
                countryCodes = data["country_code"].toStringList().nullIfEmpty(),
                countryCodesNot = data["country_code_not"].toStringList().nullIfEmpty(),
                osVersions = data["os_version"].toIntList().nullIfEmpty(),
                osVersionsNot = data["os_version_not"].toIntList().nullIfEmpty(),
                minAppVersion = data["min_version"].toInteger(),
                maxAppVersion = data["max_version"].toInteger(),
                minOsVersion = data["min_os_version"].toInteger(),
                maxOsVersion = data["max_os_version"].toInteger(),
                startDateMs = data["start_date"].toLong(),
                endDateMs = data["end_date"].toLong(),
                betaTestOnly = data["beta_test"].toBooleanOrNull(),
                installIds = data["install_ids"].toStringList().nullIfEmpty(),
                installIdsNot = data["install_ids_not"].toStringList().nullIfEmpty(),
                deviceUUIDs = data["device_uuid"].toStringList().nullIfEmpty(),
                deviceUUIDsNot = data["device_uuid_not"].toStringList().nullIfEmpty(),
                abGroups = data["ab_group"].toIntList().nullIfEmpty(),
                abGroupsNot = data["ab_group_not"].toIntList().nullIfEmpty(),
                registeredLessThanDaysAgo = data["reg_less_than_days_ago"].toInteger()?.takeIf { it > 0 },
                registeredMoreThanDaysAgo = data["reg_more_than_days_ago"].toInteger()?.takeIf { it > 0 },
                notAuthorizedOrRegLessThanDaysAgo = data["not_authorized_or_reg_less_than_days_ago"]
                    .toInteger()?.takeIf { it > 0 }
            )
        } else {
            // Without data, the caller's defaultValue instance is returned as is, not a copy.
            defaultValue ?: AvailabilityCondition.default
        }
    }
}
