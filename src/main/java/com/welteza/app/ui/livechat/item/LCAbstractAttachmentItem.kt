/*
 * Base list item that keeps an LCAttachment, extended by the document and image attachment items.
 */
package com.welteza.app.ui.livechat.item

import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.uiCore.listCore.FlexibleItem

abstract class LCAbstractAttachmentItem(val attachment: LCAttachment) : FlexibleItem()
