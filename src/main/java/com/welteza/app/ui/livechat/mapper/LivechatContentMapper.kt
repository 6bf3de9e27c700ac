/*
 * Declares how livechat data becomes list rows: attachments into attachment rows, a typing state
 * into one typing row, and a chat's messages into rows, using a pool of reusable rows and a date
 * format.
 */
package com.welteza.app.ui.livechat.mapper

import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCTyping
import com.welteza.app.ui.livechat.LivechatPool
import com.welteza.app.uiCore.listCore.FlexibleItem
import java.text.DateFormat

interface LivechatContentMapper {

    fun mapAttachmentsItems(attachments: List<LCAttachment>): List<FlexibleItem>

    fun mapTypingItem(messages: List<LCMessage>, typing: LCTyping): FlexibleItem

    fun mapMessagesItems(
        chat: LCChat,
        messages: List<LCMessage>,
        pool: LivechatPool,
        dateFormat: DateFormat,
    ): List<FlexibleItem>
}
