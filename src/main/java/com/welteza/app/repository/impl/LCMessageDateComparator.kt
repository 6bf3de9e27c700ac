package com.welteza.app.repository.impl

import com.welteza.app.model.livechat.LCMessage

// Orders live chat messages by their local date and time.
class LCMessageDateComparator<T> : Comparator<T> {
    /**
     * Every element must be an LCMessage; any other type throws ClassCastException.
     */
    override fun compare(msg1: T, msg2: T): Int {
        return compareValues(
            (msg1 as LCMessage).localDate.dateAndTime,
            (msg2 as LCMessage).localDate.dateAndTime
        )
    }
}
