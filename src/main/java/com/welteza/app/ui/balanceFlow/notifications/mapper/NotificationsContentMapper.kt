/*
 * Turns the loading state or a list of messages into the rows the notifications list shows.
 */
package com.welteza.app.ui.balanceFlow.notifications.mapper

import com.welteza.app.model.Message
import com.welteza.app.uiCore.listCore.FlexibleItem

interface NotificationsContentMapper {

    fun mapLoading(): List<FlexibleItem>

    fun mapNotifications(messages: List<Message>): List<FlexibleItem>

}
