/*
 * Decides whether the bottom menu shows its dot, and returns that as a
 * MainWithBottomMenuViewState. It also keeps the last user, message count state and extra-dot flag
 * in its fields.
 */
package app.mainflow

import com.welteza.app.model.MessagesCountState
import com.welteza.app.model.RemoteConfigSource
import com.welteza.app.model.User
import com.welteza.app.model.getNotReadCount
import com.welteza.app.model.isBtmMenuItemDotVisible

/**
 * Комбинирует данные для главного экрана
 */
internal class MainBottomMenuCombiner {

    private var user: User? = null
    private var messagesCountState: MessagesCountState? = null
    private var hasExtraDot: Boolean = false

    suspend operator fun invoke(
        user: User?,
        remoteConfigSource: RemoteConfigSource,
        messagesCountState: MessagesCountState,
        hasExtraDot: Boolean,
    ): MainWithBottomMenuViewState {
        this.user = user
        this.messagesCountState = messagesCountState
        this.hasExtraDot = hasExtraDot

        // The dot shows when any one of three checks is true. For example, with 0 unread messages
        // and hasExtraDot false, it still shows if isBtmMenuItemDotVisible is true for the user.
        val isDotVisible =
            messagesCountState.getNotReadCount() > 0
                    || (hasExtraDot)
                    || (user.isBtmMenuItemDotVisible())

        return MainWithBottomMenuViewState(
            isMenuDotVisible = isDotVisible
        )
    }
}
