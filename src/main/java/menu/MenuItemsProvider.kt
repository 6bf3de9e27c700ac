/*
 * Contract for producing the full ordered list of menu rows from the current user (which may be
 * null), the language, the update state, the New Year flag, the counters and the support dot flag.
 */
package menu

import com.welteza.app.model.Language
import com.welteza.app.model.User
import com.welteza.app.remote.model.UpdateSettings
import adapter.ListItem
/**
 * Builds menu items
 */
interface MenuItemsProvider {

    fun buildMenuItems(
        user: User?,
        language: Language,
        isUpdateAvailable: Boolean,
        updateSettings: UpdateSettings,
        isNewYearEnabled: Boolean,
        driveCount: Int,
        favouritesCount: Int,
        isSupportDotVisible: Boolean
    ): ArrayList<ListItem>

}
