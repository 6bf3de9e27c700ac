/*
 * Flips the flow's lastUpdate between null and LastUpdate.longAgo, so every call emits a new,
 * unequal value.
 */
package com.welteza.app.model

import kotlinx.coroutines.flow.MutableStateFlow

fun MutableStateFlow<LastUpdateWrapper>.touch(emitLoading: Boolean = true) {
    value = if (value.lastUpdate != null) {
        LastUpdateWrapper(null, emitLoading)
    } else{
        LastUpdateWrapper(LastUpdate.longAgo, emitLoading)
    }
}
