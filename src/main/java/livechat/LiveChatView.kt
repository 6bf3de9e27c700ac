/*
 * Callbacks a live chat screen handles for message, link, button and attachment taps and for
 * sending text, alongside the navigation events it inherits.
 */
package livechat

import app.userheader.NavCmdEvents
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCButton
import com.welteza.app.model.livechat.LCMessage

interface LiveChatView : NavCmdEvents {

    fun onMessageClick(message: LCMessage)
    fun onUrlClick(url: String)
    fun onButtonClick(message: LCMessage, button: LCButton)
    fun onAttachmentClick(attachment: LCAttachment)
    fun onAttachmentPreview(attachment: LCAttachment)
    fun onTextSend(text: String)
}
