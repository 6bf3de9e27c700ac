package app.options

import adapter.PageItem
import app.config.AppSettings
import app.profile.tabs.BalanceProfileTab
import app.profile.tabs.BonusClubProfileTab
import com.welteza.app.model.User

class RemoteUserOptionsProvider(
    private val remoteSettingsGetter: AppSettings
) : UserOptionsProvider {

    override fun getAvailableOptions(user: User) : ArrayList<PageItem> {
        val result = ArrayList<PageItem>()
        result += BalanceProfileTab

        // Reads only the flow's current value; a later settings change takes effect on the next
        // call.
        val sbaSettings = remoteSettingsGetter.infoFlow.value.additionalInfoSettings.sbaSettings
        // The balance tab always comes first; the bonus club tab is added only when SBA is
        // available and not blocked for the user.
        if (sbaSettings.isSbaAvailable(user.info.isSbaBlocked)) {
            result += BonusClubProfileTab
        }

        return result
    }
}
