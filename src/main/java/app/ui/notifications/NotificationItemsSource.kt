/*
 * Defines the three row lists for the notification screen: placeholders, an error row, and rows
 * built from messages.
 */
package app.ui.notifications

import app.drive.Message
import adapter.ListItem
interface NotificationItemsSource {
    fun getItems(): List<ListItem>
    fun errorItems(actuallyError: Throwable): List<ListItem>
    fun messageItems(messages: List<Message>): List<ListItem>
}
