/*
 * Defines the callback a notification row uses to report that the user tapped its message.
 */
package com.welteza.app.ui.balanceFlow.notifications.event

import com.welteza.app.model.Message
import com.welteza.app.uiCore.listCore.FlexibleCallback

interface NotificationClick: FlexibleCallback {
    fun notificationClicked(message: Message)
}
