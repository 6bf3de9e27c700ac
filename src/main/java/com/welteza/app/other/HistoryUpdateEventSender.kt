/*
 * Write side of the history update signal; callers fire it without any payload.
 */
package com.welteza.app.other

interface HistoryUpdateEventSender {
    fun sendHistoryUpdateEvent()
}
