/*
 * Keeps client identity data in SharedPreferences: a random install id created on first
 * construction, the last IP lookup result with an expiry, and a registration promo code. The
 * constructor decides whether this is a new install, and that flag stays true until refreshSession
 * is called on the same instance.
 */
package app.storage

import android.content.SharedPreferences
import app.contracts.SessionStorage
import com.welteza.app.model.IS_QA
import ipinfo.IpInfo
import java.util.UUID

class ClientInfoStorage(
    private val preferences: SharedPreferences
) : SessionStorage {

    private val installId: String
    private var isNewInstall: Boolean

    init {
        val localInstallId = preferences.getString("cs_install_id", null)
        // When no id is stored, this is a first run, so a UUID is generated and saved; later
        // instances read it back and report isNewInstall as false.
        if (localInstallId == null) {
            isNewInstall = true
            val newInstallId = UUID.randomUUID().toString()
            preferences.edit().putString("cs_install_id", newInstallId).apply()
            installId = newInstallId
        } else {
            isNewInstall = false
            installId = localInstallId
        }
    }

    override fun setSession(ipInfo: IpInfo) {
        preferences.edit()
            .putString("cs_ip_info_ip", ipInfo.ip)
            .putLong("cs_ip_info_timestamp", ipInfo.timestamp)
            .putString("cs_ip_info_source_json", ipInfo.sourceJson)
            .putString("cs_ip_info_country_code", ipInfo.countryCode)
            .apply()
    }

    override fun getSession(): IpInfo? {
        val ip = preferences.getString("cs_ip_info_ip", null) ?: return null
        // -1 marks a missing value, so a stored timestamp of exactly -1 is treated as absent.
        val timestamp = preferences.getLong("cs_ip_info_timestamp", -1).takeIf { it != -1L } ?: return null
        val sourceJson = preferences.getString("cs_ip_info_source_json", null) ?: return null
        val countryCode = preferences.getString("cs_ip_info_country_code", null) ?: return null

        val ipInfo = IpInfo(
            ip = ip,
            timestamp = timestamp,
            sourceJson = sourceJson,
            countryCode = countryCode
        )

        // cached ip info lives 10 minutes on QA builds and one day otherwise
        val currentTimeMillis = System.currentTimeMillis()
        val isExpired = if (IS_QA) {
            // Example: with a timestamp of 1_000_000 on QA, the entry expires once the current
            // time passes 601_000; a time equal to the bound still counts as valid.
            currentTimeMillis > ipInfo.timestamp + 600_000L
        } else {
            currentTimeMillis > ipInfo.timestamp + 86_400_000L
        }
        // Expired data is removed, so later calls return null without rebuilding it.
        return if (isExpired) {
            preferences.edit()
                .remove("cs_ip_info_ip")
                .remove("cs_ip_info_timestamp")
                .remove("cs_ip_info_source_json")
                .remove("cs_ip_info_country_code")
                .apply()
            null
        } else {
            ipInfo
        }
    }

    override fun getSessionIdOrEmpty() = installId

    /**
     * Returns the saved promo code, or null when it is missing or empty.
     */
    override fun getSessionId(): String? {
        return preferences.getString("cs_registration_promo_code", null)
            .takeIf { it?.isNotEmpty() == true }
    }

    override fun hasSession() = isNewInstall

    override fun setSessionId(promoCode: String) {
        preferences.edit().putString("cs_registration_promo_code", promoCode).apply()
    }

    override fun refreshSession() {
        isNewInstall = false
    }

    override fun clearSession() {
        preferences.edit().remove("cs_registration_promo_code").apply()
    }
}
