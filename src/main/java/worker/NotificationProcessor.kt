/*
 * Contract for processing pending work and single notifications, with priority defaulting to zero.
 */
package worker

import notifications.Notifications

interface NotificationProcessor {

    suspend fun process()

    suspend fun processNotification(notification: Notifications.Notification, priority: Int = 0)
}
