/*
 * Declares callbacks, on top of FlexibleCallback, for livechat list actions: uploading or removing
 * an attachment, reloading a message and scoring a conversation.
 */
package com.welteza.app.ui.livechat.event

import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.uiCore.listCore.FlexibleCallback

interface LivechatEvents : FlexibleCallback {

    // general

    fun uploadAttachment(attachment: LCAttachment)
    fun removeAttachment(attachment: LCAttachment)
    fun reloadMessage(message: LCMessage)


    // score

    fun scoreNewType(message: LCMessage, type: LCMessageType.Score.Type, comment: String)
    fun scoreSend(message: LCMessage, comment: String)
    fun scoreNewComment(message: LCMessage, comment: String)
    fun scoreVisibleComment(message: LCMessage, comment: String)
}
