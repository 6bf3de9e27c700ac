/*
 * Declares the builders that return the settings screen's rows: the base buttons, the game,
 * account and about blocks, and the profile header, built from the given user or flags.
 */
package settings

import com.welteza.app.model.Proxy
import com.welteza.app.model.User
import adapter.AnyBaseItem
import adapter.ListItem

interface SettingsItemsSource {

    fun getBaseItems(user: User?): List<ListItem>

    fun getGameSettingsItems(user: User?): ArrayList<ListItem>

    fun getAccountItems(
        user: User?,
        proxy: Proxy,
        hideNotifications: Boolean,
    ): ArrayList<ListItem>

    fun getAboutItems(showBetaTest: Boolean): ArrayList<ListItem>
    fun getProfileHeader(user: User?): AnyBaseItem
}
