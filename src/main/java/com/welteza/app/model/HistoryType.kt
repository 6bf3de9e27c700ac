/*
 * Maps each history filter choice to the flag string sent to the server.
 */
package com.welteza.app.model

enum class HistoryType(val serverFilter: String) {
    ALL("11111"), ONLY_UNPLAYED("01000"), ONLY_WON("00100"), ONLY_LOST("00010")
}
