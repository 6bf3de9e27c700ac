/*
 * Builds the burger menu list in a fixed order: a leading horizontal item, a header that depends
 * on whether a user is signed in, a spacer, the repository's items for that user, one entry per
 * remotely configured menu item, a version row, and finally the repository's flow items. The
 * MenuRepository is consulted three times. getMenuItems fills the top block, getMenuItemLabel lets
 * it replace the default row for each configured item, and getMenuFlow closes the list. The remote
 * settings choose which configured items appear, using parameters from AcCheckParamsProvider.
 * Counters, dots and selection come from the caller as plain arguments.
 */
package menu2

import app.actions.AcCheckParamsProvider
import adapter.ListItem
import app.match.list.CrutchHorizontalItemDelegate
import app.match.list2.UpdateVersionMenuFactory
import app.menu.items.BurgerMenuItem
import app.menu.items.BurgerMenuNotLoggedItem
import app.menu.items.BurgerMenuUserStateBalanceItem
import app.menu.items.BurgerMenuUserStateInfoItem
import app.menu.items.BurgerMenuVersionItem
import app.menu.items.SpacerItem
import app.menu2.MenuBuilder
import app.menu2.MenuRepository
import app.storage.RemoteSettingsHolder
import com.welteza.app.kz.R
import com.welteza.app.model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User
import com.welteza.app.model.menuItemDotVisible
import com.welteza.app.remote.model.UpdateSettings

class MenuItemsBuilder(
    private val delegate: MenuRepository,
    private val userMenuSettings: RemoteSettingsHolder,
    private val acCheckParamsProvider: AcCheckParamsProvider,
) : MenuBuilder {
    /**
     * Returns a new ArrayList on every call, filled in the order described above.
     */
    override fun buildMenu(
        user: User?,
        language: Language,
        isUpdateVisible: Boolean,
        updateSettings: UpdateSettings,
        balanceHidden: Boolean,
        bets: Int,
        isNewYearVisible: Boolean,
        currentMenuItemKey: String?,
        hasUnreadChatMessages: Boolean,
        favoritesCount: Int,
        bonusEnabled: Boolean,
        isSupportUnreadChatMessagesExists: Boolean,
    ) = ArrayList<ListItem>().apply {
        // Always the first element, whether or not a user is present.
        add(CrutchHorizontalItemDelegate)

        // A null user gets a single not-logged header, and a signed-in user gets an info row plus
        // a balance row, so the header block is one or two items long.
        if (user == null) {
            add(BurgerMenuNotLoggedItem(isNewYearVisible))
        } else {
            add(BurgerMenuUserStateInfoItem(user, isNewYearVisible))
            add(
                BurgerMenuUserStateBalanceItem(
                    user,
                    balanceHidden,
                    isNewYearVisible,
                    hasUnreadChatMessages,
                    bonusEnabled,
                )
            )
        }
        // A spacer using the small-space dimension as its height separates the header from the
        // repository items.
        add(SpacerItem(1, heightResId = R.dimen.smallSpace))
        // Repository items for this user are added only when the returned list is non-empty.
        delegate.getMenuItems(user).takeIf { it.isNotEmpty() }?.also { addAll(it) }

        // Parameters are rebuilt on every call and passed to the remote menu settings, which
        // return the configured burger items to show.
        val params = acCheckParamsProvider.buildCheckParams()
        val menuItems = userMenuSettings.remoteSettingsGetter.menuSettings.getBurgerMenuItems(params)
        menuItems
            .forEach { menuItem ->
                val customItems = delegate.getMenuItemLabel(language, menuItem)
                // A non-empty list from getMenuItemLabel replaces the default row for that item
                // entirely. Otherwise a BurgerMenuItem is chosen by key: favourites shows
                // favoritesCount, drive shows bets, support takes its dot from
                // isSupportUnreadChatMessagesExists, and any other key gets count 0 with the dot
                // from the user's menuItemDotVisible check. Each branch marks the row selected
                // only when its key equals currentMenuItemKey, so a null key selects nothing. For
                // example, key drive with bets = 3 gives a row with count 3 and no dot.
                if (customItems.isNotEmpty()) {
                    addAll(customItems)
                } else add(
                    when (menuItem.key) {
                        "favourites" -> BurgerMenuItem(
                            count = favoritesCount,
                            language = language,
                            menuItem = menuItem,
                            dotVisible = false,
                            isSelected = menuItem.key == currentMenuItemKey,
                        )

                        "drive" -> BurgerMenuItem(
                            count = bets,
                            language = language,
                            menuItem = menuItem,
                            dotVisible = false,
                            isSelected = menuItem.key == currentMenuItemKey,
                        )

                        "support" -> BurgerMenuItem(
                            count = 0,
                            language = language,
                            menuItem = menuItem,
                            dotVisible = isSupportUnreadChatMessagesExists,
                            isSelected = menuItem.key == currentMenuItemKey,
                        )

                        else -> BurgerMenuItem(
                            count = 0,
                            language = language,
                            menuItem = menuItem,
                            dotVisible = user.menuItemDotVisible(menuItem),
                            isSelected = menuItem.key == currentMenuItemKey,
                        )
                    }
                )
            }
        // The version row comes from the language, the update flag and the update settings, and
        // follows all configured items.
        add(
            BurgerMenuVersionItem(
                UpdateVersionMenuFactory.buildMenuVersion(language, isUpdateVisible, updateSettings)
            )
        )
        // The repository's flow items close the list, again only when that list is non-empty.
        delegate.getMenuFlow().takeIf { it.isNotEmpty() }?.also { addAll(it) }
    }
}
