/*
 * Assembles the menu list in a fixed order: a horizontal leading row, then the source's items for
 * the user or a spacer, then one entry per remote bottom-menu item, then a version row, then the
 * source's trailing items. For each remote item the source may supply replacement rows. A
 * BtmMenuItem is built only when the source returns none, with its counter and dot chosen by the
 * item's key. Remote items are filtered by check parameters that are built once per call.
 */
package menu

import app.actions.AcCheckParamsProvider
import app.bottommenu.BtmMenuItem
import app.bottommenu.BtmMenuVersionItem
import app.match.list.CrutchHorizontalItemDelegate
import app.match.list2.UpdateVersionMenuFactory
import app.menu.items.SpacerItem
import app.menu.source.MenuItemsSource
import app.storage.RemoteSettingsHolder
import com.welteza.app.kz.R
import com.welteza.app.model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User
import com.welteza.app.model.menuItemDotVisible
import com.welteza.app.remote.model.UpdateSettings
import adapter.ListItem
class UserMenuBuilder(
    private val delegate: MenuItemsSource,
    private val userMenuSettings: RemoteSettingsHolder,
    private val acCheckParamsProvider: AcCheckParamsProvider
) : MenuItemsProvider {

    override fun buildMenuItems(
        user: User?,
        language: Language,
        isUpdateAvailable: Boolean,
        updateSettings: UpdateSettings,
        isNewYearEnabled: Boolean,
        driveCount: Int,
        favouritesCount: Int,
        isSupportDotVisible: Boolean
    ): ArrayList<ListItem> {
        val menuItems = arrayListOf<ListItem>()

        // This is always the first row, whatever the other sources return.
        menuItems.add(CrutchHorizontalItemDelegate)
        val customItems = delegate.getMenuItems(user)
        if (customItems.isNotEmpty()) {
            menuItems.addAll(customItems)
        } else {
            // A spacer takes the place of the source's items when it returns none for this user.
            menuItems.add(SpacerItem(0, R.dimen.normalSpace))
        }

        // These check parameters are built once and decide which remote bottom items apply.
        val acCheckParams = acCheckParamsProvider.buildCheckParams()
        val settings = userMenuSettings.remoteSettingsGetter.menuSettings
        val bottomMenuItems = settings.getBottomMenuItems(acCheckParams)

        val lastIndex = bottomMenuItems.lastIndex
        bottomMenuItems.forEachIndexed { index, item ->
            val isFirst = (index == 0)
            val isLast = (index == lastIndex)

            val customItems1 = delegate.filterMenuItems(item, language)

            if (customItems1.isNotEmpty()) {
                menuItems.addAll(customItems1)
            } else {
                // Only favourites and drive carry counters. Support takes its dot from
                // isSupportDotVisible, and any other key asks menuItemDotVisible, which is called
                // even when user is null. Example: key drive with driveCount 3 gives a row with
                // count 3 and no dot.
                val menuItem: BtmMenuItem = when (item.key) {
                    "favourites" -> {
                        createMenuItem(
                            favouritesCount,
                            isLast,
                            isFirst,
                            item,
                            language,
                            (false),
                            isNewYearEnabled
                        )
                    }
                    "drive" -> {
                        createMenuItem(
                            driveCount, isLast, isFirst, item, language,
                            (false),
                            isNewYearEnabled
                        )
                    }
                    "support" -> {
                        createMenuItem(
                            0, isLast, isFirst, item, language,
                            isSupportDotVisible,
                            isNewYearEnabled
                        )
                    }
                    else -> {
                        createMenuItem(
                            0,
                            isLast,
                            isFirst,
                            item,
                            language,
                            user.menuItemDotVisible(
                                item
                            ),
                            isNewYearEnabled
                        )
                    }
                }
                menuItems.add(menuItem)
            }
        }

        // The version row follows the last remote item and comes before any trailing items.
        menuItems.add(
            BtmMenuVersionItem(
                menuVersion = UpdateVersionMenuFactory.buildMenuVersion(
                    language, isUpdateAvailable, updateSettings
                )
            )
        )

        val trailingItems = delegate.emptyMenuItems
        if (trailingItems.isNotEmpty()) {
            menuItems.addAll(trailingItems)
        }

        return menuItems
    }

    /**
     * Forwards its arguments to BtmMenuItem in the same order. The first parameter carries
     * whichever counter the caller chose, not only favourites.
     */
    private fun createMenuItem(
        favouritesCount: Int,
        isLast: Boolean,
        isFirst: Boolean,
        it: MenuItem,
        language: Language,
        isDotVisible: Boolean,
        isNewYearEnabled: Boolean
    ): BtmMenuItem {
        return BtmMenuItem(
            favouritesCount,
            isLast, isFirst,
            it, language, isDotVisible, isNewYearEnabled,
        )
    }

}
