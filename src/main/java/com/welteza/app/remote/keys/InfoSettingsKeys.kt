/*
 * Holds the field names for the InfoSettings section, grouped by feature: share text, the bonus
 * URL, the euro_drive and best_express blocks, native chat and identification version fields,
 * supported languages, bonus calculation logic, the invite link id and an email verification
 * field.
 */
package com.welteza.app.remote.keys

object InfoSettingsKeys {
    const val KEY = "InfoSettings"
    const val SHARE_BET_TEXT_KEY = "share_bet_text"

    const val BONUS_URL = "bonus_url"

    const val EURO_DRIVE_KEY = "euro_drive"
    /**
     * EURO_DRIVE_API_URL and BEST_EXPRESS_API_URL_KEY share the string "api_url", so they can only
     * be told apart when each is read from a different map, such as the maps under euro_drive and
     * best_express.
     */
    const val EURO_DRIVE_API_URL = "api_url"
    const val EURO_DRIVE_RULES_URL = "rules_url"

    const val BEST_EXPRESS_KEY = "best_express"
    const val BEST_EXPRESS_API_URL_KEY = "api_url"
    const val BEST_EXPRESS_START_DATE_KEY = "start_date"
    const val BEST_EXPRESS_PRIZES_LIST_KEY = "prizes_list"
    const val BEST_EXPRESS_END_DATE_KEY = "end_date"
    const val BEST_EXPRESS_MIN_BET_KEY = "min_bet"
    const val BEST_EXPRESS_BETS_UNTIL_KEY = "bets_until"
    const val BEST_EXPRESS_PRIZE_SUM_KEY = "prize_sum"
    const val BEST_EXPRESS_CURRENCY_KEY = "currency"
    const val BEST_EXPRESS_RULES_KZ_URL_KEY = "rules_url_kz"
    const val BEST_EXPRESS_RULES_RU_URL_KEY = "rules_url_ru"

    /**
     * The SINCE_VERSION and SINCE_OS_VERSION pairs here and under identification name separate
     * fields for the app version and the OS version.
     */
    const val LIVECHAT_NATIVE_SINCE_VERSION = "livechat_native_since_version"
    const val LIVECHAT_NATIVE_SINCE_OS_VERSION = "livechat_native_since_os_version"
    const val LIVECHAT_LICENSE_KEY = "livechat_license"
    const val LIVECHAT_THREADS_LIMIT = "livechat_threads_limit"

    const val SUPPORTED_LANGUAGES_KEY = "supported_languages"

    const val IDENTIFICATION_URL_KEY = "identification_url"
    const val IDENTIFICATION_NATIVE_SINCE_VERSION = "identification_native_since_version"
    const val IDENTIFICATION_NATIVE_SINCE_OS_VERSION = "identification_native_since_os_version"

    const val BONUS_CALC_LOGIC_LIST = "bonus_calc_logic_list"
    const val BONUS_CALC_LOGIC_DEFAULT = "bonus_calc_logic_default"

    const val INVITE_ONE_LINK_ID_KEY = "invite_one_link_id"

    const val ENABLE_THIRD_PARTY_EMAIL_VERIFICATION = "enable_third_party_email_verification"
}
