/*
 * Callback contract that delivers a Sport and a Championship together in one onEvent call.
 */
package app.livechat.listener

import app.drive.Championship
import app.drive.Sport

interface ChatEventListener {
    fun onEvent(sport: Sport, championship: Championship)
}
