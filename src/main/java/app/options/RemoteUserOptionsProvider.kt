package app.options

import app.config.AppSettings
import app.profile.tabs.BalanceProfileTab
import app.profile.tabs.BonusClubProfileTab
import com.welteza.app.model.User

class RemoteUserOptionsProvider(
    private val remoteSettingsGetter: AppSettings
) : UserOptionsProvider {

    override fun getAvailableOptions(user: User) : ArrayList<Any> {
        val result = ArrayList<Any>()
        result += BalanceProfileTab

        // Reads only the flow's current value; a later settings change takes effect on the next
        // call.
        val sbaSettings = remoteSettingsGetter.infoFlow.value.additionalInfoSettings.sbaSettings
        // The balance tab always comes first; the bonus club tab is added only when the user's
        // country allows it.
        if (sbaSettings.isSbaAvailable(user.info.countryCode)) {
            result += BonusClubProfileTab
        }

        return result
    }
}
