/*
 * Interface that turns a possibly null user, an unread-messages flag and a favourite-match count
 * into list items for the menu.
 */
package com.welteza.app.ui.othersFlow.mapper

import com.welteza.app.model.User
import com.welteza.app.uiCore.listCore.FlexibleItem

interface OthersContentMapper {
    fun mapMenuItems(
        user: User?,
        hasUnreadMessages: Boolean,
        favouriteMatchesCount: Int,
    ): List<FlexibleItem>
}
