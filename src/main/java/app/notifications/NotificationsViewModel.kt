/*
 * Holds the notification list for its screen. Messages loaded from the repository go into
 * resourceState, which is combined with the refresh flag and the read-all flag into one view state
 * LiveData. Loading starts as soon as the view model is built and runs again on each reload
 * request. Marking all as read first raises markingAllState and then calls the repository. After
 * that it rewrites the unread messages held in resourceState as READ copies locally, instead of
 * reloading them.
 */
package app.notifications

import androidx.lifecycle.asLiveData
import app.domain.auth.BetDraftStore
import app.drive.Message
import app.drive.MessageType
import app.error.ErrorMessageMapper
import app.ui.base3.BaseViewModel
import app.ui.notifications.NotificationItemsSource
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.isRead
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class NotificationsViewModel(
    internal val messagesRepository: BetDraftStore,
    private val errorMessageHandler: ErrorMessageMapper,
    private val notificationsContentMapper: NotificationItemsSource
) : BaseViewModel() {

    val resourceState: MutableStateFlow<Resource<List<Message>>> = MutableStateFlow(Resource.loading())
    private val markingAllState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val refreshingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Re-emits whenever any of the three flows changes. Because asLiveData gets a 0 ms timeout,
     * collection stops as soon as the LiveData has no active observer.
     */
    val viewStateLiveData = combine(resourceState, refreshingState, markingAllState) { state, refreshing, markingAll ->
        val (items, isUnread) = when (state.status) {
            Status.ERROR -> {
                val items = notificationsContentMapper.errorItems(state.error)
                items to false
            }
            Status.LOADING -> {
                val items = notificationsContentMapper.getItems()
                items to false
            }
            Status.SUCCESS -> {
                val messages = state.requireData()

                val isUnread = messages.any { !it.isRead }

                notificationsContentMapper.messageItems(messages) to isUnread
            }
        }

        // For example, a successful list with one unread message shows the read-all button. While
        // markingAll is true, the progress indicator replaces it.
        NotificationsViewState(
            items = items,
            isRefreshing = refreshing,
            isReadAllButtonVisible = isUnread && !markingAll,
            isReadAllProgressVisible = markingAll
        )
    }.asLiveData(coroutineContext, 0L)

    init {
        loadAsync()
    }

    /**
     * With showProgress false, the current items stay on screen during the load. The refreshing
     * flag only raises the spinner, and the success and error paths lower it again.
     */
    private fun loadAsync(showProgress: Boolean = true, refreshing: Boolean = false) = launch {
        try {

            if (showProgress) {
                resourceState.value = Resource.loading()
            }

            if (refreshing) {
                refreshingState.value = true
            }

            val items = messagesRepository.loadDrafts()

            resourceState.value = Resource.success(items)

            refreshingState.value = false

        } catch (cancellationException: CancellationException) {

            // This is caught before Throwable, so a plain cancellation changes no state. Only a
            // cancellation that carries a cause is shown as an error.
            cancellationException.cause?.let { cause ->
                resourceState.value = Resource.error(cause)
                refreshingState.value = false
            }

        } catch (throwable: Throwable) {

            resourceState.value = Resource.error(throwable)
            refreshingState.value = false
        }
    }

    /** Loads the notifications again; a pull to refresh shows the refresh spinner instead of the loading items. */
    fun wannaReload(isPullRefreshAction: Boolean) = loadAsync(
        showProgress = !isPullRefreshAction,
        refreshing = isPullRefreshAction,
    )

    /** Loads the notifications again, showing the loading items (the error item's retry). */
    fun loadNotifications() = loadAsync()

    /** Shows the loaded unread messages as read at once, before the read-all request. */
    fun wantHideVisibleUnreadNotifications() {
        // Only a successful state has messages to hide; loading and error states are left alone.
        val resource = resourceState.value
        if (resource.status == Status.SUCCESS) {
            markItemsAsRead(resource.requireData().filter { !it.isRead })
        }
    }

    fun wannaReadAllNotifications() = launch {
        try {

            // Set first, so the view state swaps the read-all button for its progress indicator
            // while the request runs.
            markingAllState.value = true

            delay(300)

            messagesRepository.markAllAsRead()

        } catch (cancellationException: CancellationException) {

            cancellationException.cause?.let { cause ->
                markingAllState.value = false
                postError(errorMessageHandler.map(cause))
            }
            // Returning here skips the local marking below, so after a failure the list stays as
            // it was.
            return@launch

        } catch (throwable: Throwable) {

            markingAllState.value = false
            postError(errorMessageHandler.map(throwable))
            return@launch
        }

        markingAllState.value = false

        // The list is not reloaded. The messages still unread at this point are marked locally,
        // and nothing changes unless the state is SUCCESS.
        val resource = resourceState.value
        when (resource.status) {
            Status.SUCCESS -> markItemsAsRead(resource.requireData().filter { !it.isRead })
            else -> {}
        }
    }

    /**
     * Matches with contains, so Message equality decides which entries are replaced. Each match
     * becomes a new Message with the same id, date and text and type READ. For example, the state
     * [A unread, B read] with messages [A] emits [A as READ, B]. A list with no matches emits
     * nothing.
     */
    internal fun markItemsAsRead(messages: List<Message>) {
        resourceState.value.also { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    var isRead = false
                    val readMessages = resource.requireData().map {
                        if (messages.contains(it)) {
                            isRead = true
                            val id = it.id
                            val date = it.date
                            val text = it.text
                            val type = MessageType.READ

                            Message(id, date, text, type)
                        } else {
                            it
                        }
                    }

                    if (isRead) {
                        resourceState.value = Resource.success(readMessages)
                    }
                }
                else -> {}
            }
        }
    }
}
