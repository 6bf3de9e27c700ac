/*
 * Asks the user repository to mark the message as read when this view model is created, unless the
 * message is already read.
 */
package com.welteza.app.ui.notificationReadFlow

import com.welteza.app.model.Message
import com.welteza.app.repository.UserRepository
import com.welteza.app.uiCore.BaseViewModel

class NotificationReadViewModel(
    userRepository: UserRepository,
    message: Message
) : BaseViewModel() {
    init {
        if (!message.isRead) {
            userRepository.readMessageAsync(message)
        }
    }
}
