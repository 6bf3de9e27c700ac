/*
 * Caches built list items for reuse: date items under a Long key and message items under their
 * message's localId. Concurrent maps allow access from several threads, and clearPool empties
 * both.
 */
package com.welteza.app.ui.livechat

import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.ui.livechat.item.LCAbstractMessageItem
import com.welteza.app.ui.livechat.item.LCDateItem
import java.util.concurrent.ConcurrentHashMap

class LivechatPool {

    private val dateItemsPool: ConcurrentHashMap<Long, LCDateItem> = ConcurrentHashMap()
    private val messagesItemsPool: ConcurrentHashMap<String, LCAbstractMessageItem> = ConcurrentHashMap()

    fun getDateItemFromPool(key: Long): LCDateItem? {
        return dateItemsPool[key]
    }

    fun getMessageItemFromPool(lcMessage: LCMessage): LCAbstractMessageItem? {
        return messagesItemsPool[lcMessage.localId]
    }

    fun setDateItemToPool(key: Long, item: LCDateItem) {
        dateItemsPool[key] = item
    }

    /**
     * A null item is ignored; a later item for the same localId replaces the earlier one.
     */
    fun setMessageItemToPool(item: LCAbstractMessageItem?) {
        val notNullMessageItem = item ?: return
        messagesItemsPool[notNullMessageItem.message.localId] = notNullMessageItem
    }

    fun clearPool() {
        dateItemsPool.clear()
        messagesItemsPool.clear()
    }
}
