package app.repository.impl

import android.app.Application
import com.welteza.app.model.CountryInfo
import di.PhoneUtil
import app.config.AppSettingsStore

class RemoteCountryInfoProvider(
    application: Application,
    phoneUtil: PhoneUtil,
    ipInfoRepository: IpInfoRepositoryImpl,
    remoteSettingsGetter: AppSettingsStore,
) : PhoneCountryInfoProvider(phoneUtil, application, ipInfoRepository) {

    private val remoteSettings = remoteSettingsGetter

    /**
     * Read from the current infoFlow value on each access, so remote settings updates apply
     * without recreating the provider.
     */
    override val countries: List<CountryInfo>
        get() = remoteSettings.infoFlow.value.phoneSettings.recoveryCountryInfoList

    override val popularCountries: List<CountryInfo>
        get() = remoteSettings.infoFlow.value.phoneSettings.dialogCountryInfoList
}
