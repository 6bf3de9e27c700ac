/*
 * Builds a mutable list of event listeners by copying the given list in order.
 */
package com.welteza.app.model

import app.callbacks3.UserEventListener

class AppReportDelegateList(
    list: List<UserEventListener>
) : ArrayList<UserEventListener>() {

    init {
        list.toMutableList().forEach {
            add(it)
        }
    }
}
