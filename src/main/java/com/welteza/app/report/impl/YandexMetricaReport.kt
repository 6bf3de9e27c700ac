/*
 * Turns reporting calls into named Yandex Metrica events whose parameters are JSON-like strings
 * built by hand. makeParameters produces those strings and can nest one Parameters value inside
 * another without quoting it. checkLogin cuts a login down to the part before its first underscore
 * and makes the caller skip the event when the login is blank. The last reported API URL is kept
 * both in memory and in SharedPreferences, so a URL equal to the stored one is not reported again,
 * even after a restart. Each stake method sends a type-specific event followed by a combined
 * stake_all event.
 */
package com.welteza.app.report.impl

import android.content.SharedPreferences
import com.yandex.metrica.YandexMetrica
import java.math.BigDecimal

class YandexMetricaReport(
    private val preferences: SharedPreferences
) : AbstractReport() {

    /**
     * Wraps a finished parameter string. makeParameters checks for this type so that a nested
     * object is inserted as is, without surrounding quotes.
     */
    class Parameters(val value: String) {
        override fun toString(): String {
            return value
        }
    }

    /**
     * Builds a string of the form {"k":"v", ...}. The pairs pass through a HashMap, so a repeated
     * key keeps its last value and the output order follows hash order, not argument order. Any
     * value that is not a Parameters is written through its toString inside quotes. For example,
     * makeParameters("sum" to BigDecimal("10.50")) gives {"sum":"10.50"}.
     */
    private fun makeParameters(vararg pairs: Pair<String, Any>): Parameters {
        val collection = HashMap<String, Any>(pairs.size)
            .apply { pairs.forEach { put(it.first, it.second) } }
            .map {
                if (it.value is Parameters) {
                    "\"${it.key}\":${it.value}"
                } else {
                    "\"${it.key}\":\"${it.value}\""
                }
            }
            .joinToString(", ", "{", "}")

        return Parameters(collection)
    }

    /**
     * Seeded from preferences at construction, so the comparison in setApiUrl also covers a URL
     * saved by an earlier run. It is null when nothing has been saved yet.
     */
    private var lastSetApiUrl: String? = preferences.getString(LAST_API_KEY, null)

    override fun sendInvite(code: String) {
        YandexMetrica.reportEvent("ShareInvite", makeParameters("code" to code).toString())
    }

    override fun setApiUrl(apiUrl: String) {
        // Empty URLs and repeats of the last URL are dropped. A new URL is stored in memory and
        // written asynchronously to preferences via apply, before the event is sent.
        if (apiUrl.isNotEmpty() && apiUrl != lastSetApiUrl) {
            lastSetApiUrl = apiUrl
            preferences.edit().putString(LAST_API_KEY, apiUrl).apply()

            YandexMetrica.reportEvent("CurrentProxy", makeParameters("url" to apiUrl).toString())
        }
    }

    override fun sendLogin(login: String, currency: String) {
        checkLogin(login)?.let { l ->
            YandexMetrica.reportEvent("login", makeParameters(
                "login" to l,
                "currency" to currency,
            ).toString())
        }
    }

    override fun sendDepositTry(login: String, method: String) {
        checkLogin(login)?.let { l ->
            YandexMetrica.reportEvent("PAYTRY", makeParameters(
                "login" to l,
                "method" to method,
            ).toString())
        }
    }

    override fun sendStakeExpress(sum: BigDecimal, currency: String) {
        YandexMetrica.reportEvent("EXPRESS", makeParameters(
            "sum" to sum,
            "currency" to currency
        ).toString())
        // The combined event nests the type fields under "express" and repeats sum at the top
        // level. For example, it produces {"express":{"sum":"5","currency":"EUR"}, "sum":"5"},
        // with keys in hash order.
        YandexMetrica.reportEvent("stake_all", makeParameters(
            "express" to makeParameters(
                "sum" to sum,
                "currency" to currency
            ),
            "sum" to sum
        ).toString())
    }

    override fun sendStakeSystem(sum: BigDecimal, currency: String) {
        YandexMetrica.reportEvent("SYSTEM", makeParameters(
            "sum" to sum,
            "currency" to currency
        ).toString())
        YandexMetrica.reportEvent("stake_all", makeParameters(
            "system" to makeParameters(
                "sum" to sum,
                "currency" to currency
            ),
            "sum" to sum
        ).toString())
    }

    override fun sendStakeVirtual(sum: BigDecimal, currency: String) {
        YandexMetrica.reportEvent("VIRTUAL", makeParameters(
            "sum" to sum,
            "currency" to currency
        ).toString())
        YandexMetrica.reportEvent("stake_all", makeParameters(
            "virtual" to makeParameters(
                "sum" to sum,
                "currency" to currency
            ),
            "sum" to sum
        ).toString())
    }

    override fun sendRegistrationComplete(login: String, currency: String) {
        checkLogin(login)?.let { l ->
            YandexMetrica.reportEvent("registration_complete", makeParameters(
                "login" to l,
                "currency" to currency,
            ).toString())
        }
    }

    override fun sendIdentificationComplete(login: String, success: Boolean) {
        checkLogin(login)?.let { l ->
            YandexMetrica.reportEvent("identification_complete", makeParameters(
                "login" to l,
                "success" to if (success) "1" else "0",
            ).toString())
        }
    }

    override fun sendStakeOrdinar(sportId: Int, isLive: Boolean, sum: BigDecimal, currency: String) {
        val isLiveStr = if (isLive) "1" else "0"
        YandexMetrica.reportEvent("ORDINAR", makeParameters(
            "sport_id" to sportId,
            "live" to isLiveStr,
            "sum" to sum,
            "currency" to currency,
        ).toString())
        // Unlike the other stake methods, this stake_all event carries no top-level sum. sport_id
        // is quoted here too, because only Parameters values are left unquoted.
        YandexMetrica.reportEvent("stake_all", makeParameters(
            "ordinar" to makeParameters(
                "sport_id" to sportId,
                "live" to isLiveStr,
                "sum" to sum,
                "currency" to currency,
            ),
        ).toString())
    }

    /**
     * The login check runs first. The return inside let then exits the whole function when success
     * is false, so only successful settings are reported, and reason is never sent.
     */
    override fun sendSetEmail(login: String, email: String, success: Boolean, reason: String?) {
        checkLogin(login)?.let { l ->
            if (!success) return

            YandexMetrica.reportEvent("email_set", makeParameters(
                "login" to l,
                "email" to email
            ).toString())
        }
    }

    /**
     * currency is accepted but not included in the event, and provider is sent under the key
     * "method". sendWithdrawSuccessful below follows the same pattern.
     */
    override fun sendDepositSuccessful(login: String, provider: String, sum: BigDecimal, currency: String) {
        checkLogin(login)?.let { l ->
            YandexMetrica.reportEvent("deposit_successfull", makeParameters(
                "login" to l,
                "method" to provider,
                "sum" to sum
            ).toString())
        }
    }

    override fun sendWithdrawSuccessful(login: String, provider: String, sum: BigDecimal, currency: String) {
        checkLogin(login)?.let { l ->
            YandexMetrica.reportEvent("withdraw_successfull", makeParameters(
                "login" to l,
                "method" to provider,
                "sum" to sum
            ).toString())
        }
    }

    /**
     * Returns null for null or blank input, which makes every caller skip its event. Otherwise it
     * returns the trimmed text before the first underscore; for example, " abc_123" gives "abc".
     * split always returns at least one element, so getOrNull(0) does not yield null here.
     */
    private fun checkLogin(login: String?): String? {
        if (login == null || login.isBlank()) return null

        return login.split("_").getOrNull(0)?.trim()
    }

    companion object {
        /**
         * Preference key under which setApiUrl stores the last reported URL, and from which
         * lastSetApiUrl is read at construction.
         */
        private const val LAST_API_KEY = "YandexMetricaReport_last_api_key"
    }
}
