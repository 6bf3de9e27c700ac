/*
 * Joins read, not-read and waiting messages into one list, drops elements that are not Message,
 * and sorts the result newest first.
 */
package app.coupon.wager

import app.drive.Message
import app.mapping2.TripleListMapper

class ReadStatusMerger : TripleListMapper {

    override fun zipTriple(
        readList: List<*>,
        notReadList: List<*>,
        waitingList: List<*>
    ): ArrayList<Message> {
        return ArrayList<Message>().also { list ->
            list.addAll(readList.filterIsInstance<Message>())
            list.addAll(notReadList.filterIsInstance<Message>())
            list.addAll(waitingList.filterIsInstance<Message>())
        }.apply {
            // A list of zero or one message is returned as built, and the sort is stable, so equal
            // dates keep the read, not-read, waiting order.
            if (size > 1) {
                sortWith(PriorityComparator())
            }
        }
    }
}
