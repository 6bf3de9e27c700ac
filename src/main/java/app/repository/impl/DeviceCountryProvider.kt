/*
 * Supplies an upper-cased country code from the first non-blank of the session value, the network
 * ISO and the default locale.
 */
package app.repository.impl

import android.app.Application
import app.common.util.getNetworkCountryIso
import app.contracts.SessionStorage
import app.domain.auth.ValueProviderType
import java.util.Locale

class DeviceCountryProvider(
    private val commonStorage: SessionStorage,
    private val application: Application
): ValueProviderType {

    /**
     * Blank strings count as missing; the result is null only when all three sources are blank or
     * absent.
     */
    override val countryCode: String?
        get() = (commonStorage.getSession()?.countryCode?.takeIf { it.isNotBlank() }
            ?: application.getNetworkCountryIso()?.takeIf { it.isNotBlank() }
            ?: Locale.getDefault().country.takeIf { it.isNotBlank() })
            ?.uppercase()
}
