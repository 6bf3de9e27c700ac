/*
 * Supplies the notification screen's adapter rows for three states. The first is a fixed loading
 * placeholder list. The second is a single error row built from a throwable. The third is either
 * the received messages or an empty-state row. The error mapper is used only to turn a throwable
 * into that error row.
 */
package app.ui.notifications

import app.common.util.toErrorState
import app.drive.Message
import app.error.ErrorMessageMapper
import app.ui.notification.NotificationItem
import app.ui.notification.NotificationLoadItem
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.match.list.ErrorItemDelegate
import actions.ErrorDialogParams
import adapter.ListItem
class DefaultNotificationItemsSource(
    private val errorMessageHandler: ErrorMessageMapper,
) : NotificationItemsSource {

    /**
     * Six placeholder rows are built once and shared, and only the first gets the true flag.
     * getItems returns this same list instance on every call.
     */
    private val items = listOf(
        NotificationLoadItem(true),
        NotificationLoadItem(false),
        NotificationLoadItem(false),
        NotificationLoadItem(false),
        NotificationLoadItem(false),
        NotificationLoadItem(false),
    )

    override fun getItems(): List<ListItem> = items

    override fun errorItems(actuallyError: Throwable): List<ListItem> {
        // Always yields exactly one row, whatever the throwable is.
        return listOf(toErrorState(4100, actuallyError, true, errorMessageHandler))
    }

    override fun messageItems(messages: List<Message>): List<ListItem> {
        // With no messages, the screen gets one empty-state row instead of an empty list.
        return if (messages.isEmpty()) {
            // Holds the empty-notifications title and message, a blank value in the second
            // argument, empty wrappers and nulls for the unused fields, and the not-found Lottie
            // animation attribute.
            val emptyDialogParams = ErrorDialogParams(
                R.string.empty_notifications_title.toTextWrapper(),
                "",
                R.string.empty_notifications_message.toTextWrapper(),
                EmptyTextWrapper,
                EmptyTextWrapper,
                EmptyTextWrapper,
                EmptyTextWrapper,
                null,
                null,
                null,
                null,
                R.attr.lottieNotFound,
                false,
                false,
                false,
                false,
            )
            listOf(
                ErrorItemDelegate(
                    emptyDialogParams,
                    true,
                )
            )
        } else {
            // Only the first message gets true. For example, three messages give the flags true,
            // false, false.
            messages.mapIndexed { index, message -> NotificationItem(message, index == 0) }
        }
    }
}
