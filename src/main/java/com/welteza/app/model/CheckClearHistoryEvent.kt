package com.welteza.app.model

/**
 * Names five event kinds, from empty and error to two refresh variants.
 */
enum class CheckClearHistoryEvent {
    EMPTY,
    ERROR,
    NOT_AUTH,
    REFRESH,
    CACHED_REFRESH,
}
