/*
 * Caches the livechat environment and its mapped list items, and derives the screen's view state
 * from that cache. The constructor copies chat, messages, attachments and typing from an initial
 * environment and maps them once through the mapper. applyEnvironment compares each part with the
 * cache by equality, maps again only what changed, and tells the caller which outputs to post
 * again. bundle, contentItems and attachmentsItems read the cache on every access. clearCache
 * drops attachment and typing data along with the pool.
 */
package com.welteza.app.ui.livechat

import android.app.Application
import com.welteza.app.R
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCEnvironment
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.ui.livechat.mapper.LivechatContentMapper
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.createDateTimeFormatter
import com.welteza.app.util.getStringSafety
import java.text.DateFormat

class LivechatViewStateImpl(
    environment: LCEnvironment,
    private val mapper: LivechatContentMapper,
    private val application: Application,
) : LivechatViewState, LivechatCache {

    private val dateFormat: DateFormat = createDateTimeFormatter("dd MMMM")

    private val livechatPool = LivechatPool()

    /**
     * Kotlin runs property initializers from top to bottom, so the mapped fields below must stay
     * after the raw fields, dateFormat and livechatPool that they read.
     */
    private var cachedChat: LCChat = environment.chat
    private var cachedMessages: List<LCMessage> = environment.messages
    private var cachedAttachments: List<LCAttachment> = environment.attachments
    private var cachedTyping = environment.typing
    private var cachedMessagesItems: List<FlexibleItem> = mapper.mapMessagesItems(
        chat = cachedChat,
        messages = cachedMessages,
        livechatPool,
        dateFormat
    )
    private var cachedTypingItem: FlexibleItem? = mapper.mapTypingItem(
        messages = cachedMessages,
        typing = cachedTyping
    )
    private var cachedAttachmentsItems: List<FlexibleItem> = mapper.mapAttachmentsItems(cachedAttachments)

    override val bundle: LivechatViewState.Bundle
        get() {
            val state = cachedChat.state
            val activation = cachedChat.activation

            // Sending is allowed only when every attachment is uploaded and there is text or an attachment
            var enabledSendImageView = cachedChat.typedMessage.trim().isNotBlank()
            // all is true for an empty list, so with no attachments only the text counts: typed
            // "hi" gives true and blank text gives false. One Uploaded attachment with blank text
            // gives true. Any attachment in another state gives false, even with text.
            val allUploaded = cachedAttachments.all { it.state is LCAttachment.State.Uploaded }
            if (allUploaded) {
                if (cachedAttachments.size > 0) {
                    enabledSendImageView = true
                }
            } else {
                enabledSendImageView = false
            }

            return LivechatViewState.Bundle(
                enabledSendImageView = enabledSendImageView,
                subtitleText = when (state) {
                    // INITIAL shows a single space instead of a state string.
                    LCChat.State.INITIAL -> {
                        " "
                    }
                    LCChat.State.OFFLINE -> {
                        application.getStringSafety(R.string.livechat_state_offline)
                    }
                    LCChat.State.CONNECTING -> {
                        application.getStringSafety(R.string.livechat_state_connecting)
                    }
                    LCChat.State.RECONNECTING -> {
                        application.getStringSafety(R.string.livechat_state_reconnecting)
                    }
                    // Once online, the subtitle follows activation; an INITIAL activation shows
                    // the same connecting text as the CONNECTING state.
                    LCChat.State.ONLINE -> {
                        when (activation) {
                            LCChat.Activation.INITIAL -> {
                                application.getStringSafety(R.string.livechat_state_connecting)
                            }
                            LCChat.Activation.DEACTIVATED -> {
                                application.getStringSafety(R.string.livechat_activation_deactivated)
                            }
                            LCChat.Activation.ACTIVATED -> {
                                application.getStringSafety(R.string.livechat_activation_activated)
                            }
                            LCChat.Activation.ACTIVATING -> {
                                application.getStringSafety(R.string.livechat_activation_activating)
                            }
                            LCChat.Activation.DEACTIVATING -> {
                                application.getStringSafety(R.string.livechat_activation_deactivating)
                            }
                        }
                    }
                },
                typedText = cachedChat.typedMessage
            )
        }

    override fun applyEnvironment(environment: LCEnvironment): LivechatCache.ApplyResult {
        var needNotifyViewState = false
        var needNotifyAttachments = false
        var needNotifyContent = false
        var stateChanged = false

        // Any chat change posts the view state again, since bundle reads typedMessage, state and
        // activation from the chat.
        if (cachedChat != environment.chat) {
            needNotifyViewState = true
            // Only a state change forces the messages to be mapped again below, because
            // mapMessagesItems also receives the chat.
            stateChanged = cachedChat.state != environment.chat.state

            cachedChat = environment.chat
        }

        // Runs after cachedChat is updated, so messages are mapped with the new chat. It also runs
        // before the typing step, which maps against cachedMessages.
        if (cachedMessages != environment.messages || stateChanged) {
            needNotifyContent = true
            cachedMessages = environment.messages

            cachedMessagesItems = mapper.mapMessagesItems(
                chat = cachedChat,
                messages = cachedMessages,
                livechatPool,
                dateFormat
            )
        }

        if (cachedTyping != environment.typing) {
            needNotifyContent = true
            cachedTyping = environment.typing

            // Mapped again only when typing changes; the item is built from cachedMessages as
            // already updated in this call.
            cachedTypingItem = mapper.mapTypingItem(
                messages = cachedMessages,
                typing = cachedTyping
            )
        }

        if (cachedAttachments != environment.attachments) {
            // Attachments feed the send-button rule in bundle, so the view state is posted again
            // too.
            needNotifyViewState = true
            needNotifyAttachments = true

            // Attachments
            cachedAttachments = environment.attachments
            cachedAttachmentsItems = mapper.mapAttachmentsItems(cachedAttachments)
        }

        return LivechatCache.ApplyResult(
            needNotifyViewState = needNotifyViewState,
            needNotifyContent = needNotifyContent,
            needNotifyAttachments = needNotifyAttachments,
        )
    }

    override val contentItems: List<FlexibleItem>
        get() = mutableListOf<FlexibleItem>().apply {
            addAll(cachedMessagesItems)
            cachedTypingItem?.let(::add)
        }.reversed()

    override val attachmentsItems: List<FlexibleItem>
        get() = cachedAttachmentsItems

    /**
     * Resets attachments, their items, the typing item and the pool; chat, messages, message items
     * and cachedTyping keep their values.
     */
    override fun clearCache() {
        cachedAttachments = emptyList()
        cachedTypingItem = null
        cachedAttachmentsItems = emptyList()
        livechatPool.clearPool()
    }
}
