/*
 * Builds the rows for the notifications list. Loading gives a fixed set of placeholders. An empty
 * result gives an error-style empty state, and otherwise there is one row per message. Only the
 * first row of each list has isFirst set, so only it shows the top divider.
 */
package com.welteza.app.ui.balanceFlow.notifications.mapper

import com.welteza.app.R
import com.welteza.app.model.Message
import com.welteza.app.ui.balanceFlow.notifications.item.NotificationItem
import com.welteza.app.ui.balanceFlow.notifications.item.NotificationLoadItem
import com.welteza.app.ui.common.item.ErrorItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.widget.ErrorView

class NotificationsContentMapperImpl: NotificationsContentMapper {

    override fun mapLoading(): List<FlexibleItem> =
        mutableListOf<FlexibleItem>().apply {
            // Seven placeholders are built with indexes 0 to 6, so only the one at index 0 gets
            // isFirst = true.
            repeat(7) {
                add(NotificationLoadItem(isFirst = it == 0))
            }
        }

    override fun mapNotifications(messages: List<Message>): List<FlexibleItem> {
        // An empty list gives a single ErrorItem instead: the not-found animation, the
        // empty-notifications title and message, and no button.
        if (messages.isEmpty()) {
            return ErrorItem(
                ErrorView.StateBuilder(R.attr.lottieNotFound)
                    .withTitleAndMessage(R.string.empty_notifications_title, R.string.empty_notifications_message)
                    .withButtonVisibility(false)
                    .create()
            ).asList()
        } else {
            // Input order is kept. For example, three messages give isFirst values of true, false,
            // false.
            return messages.mapIndexed { index, model ->
                NotificationItem(model, index == 0)
            }
        }
    }

}
