/*
 * Write side of the app update signal; callers fire it without any payload.
 */
package com.welteza.app.other

interface AppUpdateEventSender {
    fun sendAppUpdateEvent()
}
