/*
 * Keeps the mutable live chat state (chat, typing, messages, attachments, rating) and derives a
 * LivechatViewState.Bundle from it each time state is read. The starting values come from an
 * LCEnvironment. Callers change the internal vars directly. messageItems and attachmentItems are
 * built by the mapper only at construction, so a caller that replaces messages or attachments must
 * also replace the matching item list.
 */
package com.welteza.app.ui.livechatFlow

import adapter.ListItem
import android.app.Application
import com.welteza.app.kz.R
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCEnvironment
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.model.livechat.LCTyping
import livechat2.ChatItemMapper

/**
 * Holds the live chat state and builds a fresh Bundle from it each time state is read.
 */
internal class LiveChatViewStateProvider(
    rating: LCRating?,
    application: Application,
    environment: LCEnvironment,
    livechatContentMapper: ChatItemMapper,
) : LivechatViewState {

    internal val contentMapper = livechatContentMapper
    private val onlineStatusText = application.getString(R.string.online_24_7)
    private val typingTemplate = application.getString(R.string.livechat_smb_is_typing)
    private val customerSupportName = application.getString(R.string.customer_support)

    internal var chat: LCChat = environment.chat
    /**
     * A null rating means there is no rating to show, so the rating is hidden and unseen; a
     * non-null rating is visible and keeps its own seen flag.
     */
    private var ratingState: RatingState = when (rating) {
        null -> RatingState(seen = false, visible = false)
        else -> RatingState(seen = rating.seen, visible = true)
    }
    internal var typing: LCTyping = environment.typing
    internal var isSendBlocked: Boolean = false
    internal var messages: List<LCMessage> = environment.messages
    internal var attachments: List<LCAttachment> = environment.attachments

    internal var messageItems: List<ListItem> = livechatContentMapper.buildChatItems(chat, messages)
    internal var attachmentItems: List<ListItem> = livechatContentMapper.toAttachmentItems(attachments)

    override val state: LivechatViewState.Bundle
        get() {
            // Both counts feed isSendButtonVisible below, which compares them when there are any
            // attachments.
            val attachmentsCount = attachments.size
            val uploadedAttachmentsCount = attachments.count {
                it.state is LCAttachment.State.Uploaded
            }
            // While someone is typing, every "[NAME]" in the template is replaced with the
            // typist's name; a null or blank name falls back to the customer support string.
            val footerText = if (typing.isTyping) {
                val userName = typing.user?.name
                    ?.takeUnless(String::isBlank)
                    ?: customerSupportName
                typingTemplate.replace("[NAME]", userName)
            } else {
                onlineStatusText
            }
            return LivechatViewState.Bundle(
                subtitle = footerText,
                typedText = chat.typedMessage,
                rateContentVisible = ratingState.visible,
                isSendButtonVisible = when {
                    // With attachments, the button shows only when all of them are uploaded (3
                    // attached and 2 uploaded hides it); with none, it depends on non-blank typed
                    // text.
                    attachmentsCount > 0 -> attachmentsCount == uploadedAttachmentsCount
                    else -> chat.typedMessage.isNotBlank()
                },
                isVisibleAttachments = attachments.isNotEmpty(),
                isCloseButtonVisible = chat.state == LCChat.State.ONLINE
                        && chat.activation == LCChat.Activation.ACTIVATED
                        && !isSendBlocked,
                rateIndicatorVisible = ratingState.visible && !ratingState.seen
            )
        }

    /**
     * Both lists are cleared together so the rendered items stay in step with the attachment data.
     */
    fun clearAttachments() {
        attachments = emptyList()
        attachmentItems = emptyList()
    }

    /** Returns whether the rating state changed. */
    fun updateRatingState(newState: RatingState): Boolean {
        // Data class equality compares both flags, so an identical state returns false and the
        // caller can skip re-rendering.
        if (ratingState == newState) return false
        ratingState = newState
        return true
    }

    internal data class RatingState(val seen: Boolean, val visible: Boolean)
}
