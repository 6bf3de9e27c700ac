/*
 * Declares building the menu list from an optional user, the language, login state, update
 * settings, and account flags and levels. The result is returned as a mutable ArrayList of
 * ListItem.
 */
package app.menu2

import adapter.ListItem
import com.welteza.app.model.Language
import com.welteza.app.model.User
import com.welteza.app.remote.model.UpdateSettings

interface MenuBuilder {
    fun buildMenu(
        user: User?,
        language: Language,
        isUserLoggedIn: Boolean,
        updateSettings: UpdateSettings,
        smsDefaultAddrDefined: Boolean,
        residenceRequiredLevel: Int,
        emailDefaultAddrDefined: Boolean,
        documentDefinedStatusCurrent: String?,
        bankCardDefined: Boolean,
        emailSettingsLevel: Int,
        isVerifiedSocialAccount: Boolean,
        isSocialProvider: Boolean
    ): ArrayList<ListItem>
}
