/*
 * Marks the notification read only when saving it as a draft does not throw.
 */
package app.notifications

import app.drive.Message

suspend fun NotificationsViewModel.wannaReadNotification(notification: Message) {
    val isSaved = runCatching { messagesRepository.saveDraft(notification) }.isSuccess
    if (isSaved) {
        markItemsAsRead(listOf(notification))
    }
}
