package app.coupon.wager

import app.drive.Message
import app.mapping2.TripleListMapper

class ReadStatusMerger : TripleListMapper {

    override fun zipTriple(
        readList: List<Message>,
        notReadList: List<Message>,
        waitingList: List<Message>
    ): ArrayList<Message> {
        // Concatenated read, not-read, then waiting; the stable sort keeps that order for equal
        // dates.
        return ArrayList<Message>().also { list ->
            list.addAll(readList)
            list.addAll(notReadList)
            list.addAll(waitingList)
        }.apply {
            // Zero or one message needs no sort.
            if (size > 1) {
                sortWith(PriorityComparator())
            }
        }
    }
}
