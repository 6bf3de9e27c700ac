package app.repository.impl

import android.app.Application
import app.config.AppSettingsStore
import com.welteza.app.model.CountryInfo
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneCountryInfoProviderImpl(
    application: Application,
    phoneUtil: PhoneNumberUtil,
    ipInfoRepository: IpInfoRepositoryImpl,
    private val remoteSettingsGetter: AppSettingsStore
) : PhoneCountryInfoProvider(phoneUtil, application, ipInfoRepository) {
    /**
     * Both lists are read from the settings flow's current value on every call, so they follow
     * whatever settings are held at that moment.
     */
    override fun getPopularCountries(): List<CountryInfo> {
        return remoteSettingsGetter.infoFlow.value.phoneSettings.dialogCountryInfoList
    }

    override fun getCountries(): List<CountryInfo> {
        return remoteSettingsGetter.infoFlow.value.phoneSettings.authorizationCountryInfoList
    }
}
