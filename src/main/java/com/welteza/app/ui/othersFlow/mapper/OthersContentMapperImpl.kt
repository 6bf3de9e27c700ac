package com.welteza.app.ui.othersFlow.mapper

import com.welteza.app.R
import com.welteza.app.model.User
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.model.menuItemAllowed
import com.welteza.app.ui.common.item.CrutchItem
import com.welteza.app.ui.othersFlow.delegate.OthersContentMapperDelegate
import com.welteza.app.ui.othersFlow.item.OthersMenuInfoItem
import com.welteza.app.ui.othersFlow.item.OthersMenuItem
import com.welteza.app.uiCore.listCore.FlexibleItem

class OthersContentMapperImpl(
    private val delegate: OthersContentMapperDelegate,
    private val remoteSettingsGetter: RemoteSettingsGetter
) : OthersContentMapper {

    override fun mapMenuItems(
        user: User?,
        hasUnreadMessages: Boolean,
        favouriteMatchesCount: Int
    ): List<FlexibleItem> {
        val resultList = mutableListOf<FlexibleItem>()

        // CrutchItem.INSTANCE always heads the list, ahead of the delegate's top items.
        resultList.add(CrutchItem.INSTANCE)
        resultList.addAll(delegate.createAdditionalTopItems(user))

        val apiSettings = remoteSettingsGetter.APISettings
        val infoSettings = remoteSettingsGetter.infoSettings
        // Menu entries come from remote settings, with separate lists for logged-out and logged-in
        // users. An entry survives only if both apiSettings and infoSettings allow it, and for a
        // logged-in user the user must allow it too.
        resultList.addAll(
            elements = (if (user == null) remoteSettingsGetter.menuSettings.bottomMenuItemsLoggedOut else remoteSettingsGetter.menuSettings.bottomMenuItemsLoggedIn)
                .filter { apiSettings.menuItemAllowed(it) }
                .filter { infoSettings.menuItemAllowed(it) }
                .let { allowedMenuItems ->
                    if (user == null) {
                        allowedMenuItems
                    } else {
                        allowedMenuItems.filter { user.menuItemAllowed(it) }
                    }
                }
                .map { menuItem ->
                    when (menuItem.navResId) {
                        // Only support carries the unread dot and only favourites carries the
                        // count. Every other entry gets a plain item.
                        R.id.nav_support -> {
                            // иконка показывает непрочтенные сообщения
                            OthersMenuItem(
                                menuItem = menuItem,
                                dotVisible = hasUnreadMessages
                            )
                        }
                        R.id.nav_favourites -> OthersMenuItem(
                            menuItem = menuItem,
                            count = favouriteMatchesCount
                        )
                        else -> OthersMenuItem(menuItem = menuItem)
                    }
                }
        )

        // The info row always sits after the menu entries and before the delegate's bottom items.
        resultList.add(
            OthersMenuInfoItem(
                versionName = "2.13",
                versionInfo = remoteSettingsGetter.versionSettings.versionInfo
            )
        )
        resultList.addAll(delegate.createAdditionalBottomItems(user))
        return resultList
    }
}
