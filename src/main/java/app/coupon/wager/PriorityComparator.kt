/*
 * Orders messages newest first by comparing dates in reverse, which also puts null dates last.
 */
package app.coupon.wager

import app.drive.Message
import java.util.Comparator

class PriorityComparator : Comparator<Message> {

    override fun compare(o1: Message, o2: Message): Int {
        return compareValues(o2.date, o1.date)
    }
}
