/*
 * Overrides PhoneCountryInfoProvider's country lists with data from the current remote settings:
 * the full list comes from the recovery country entries and the popular list from the dialog
 * entries.
 */
package app.repository.impl

import android.app.Application
import com.welteza.app.model.CountryInfo
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.config.AppSettingsStore

class RemoteCountryInfoProvider(
    application: Application,
    phoneUtil: PhoneNumberUtil,
    ipInfoRepository: IpInfoRepositoryImpl,
    remoteSettingsGetter: AppSettingsStore,
) : PhoneCountryInfoProvider(phoneUtil, application, ipInfoRepository) {

    private val remoteSettings = remoteSettingsGetter

    /**
     * Reads infoFlow.value on every call without caching, so each call reflects the latest
     * settings snapshot.
     */
    override fun getCountries(): List<CountryInfo> =
        remoteSettings.infoFlow.value.phoneSettings.recoveryCountryInfoList

    override fun getPopularCountries(): List<CountryInfo> =
        remoteSettings.infoFlow.value.phoneSettings.dialogCountryInfoList
}
