package traffic

import http.logging.HttpData as HttpRecord
import java.util.Comparator

// Orders records by request timestamp, newest first
class HttpDataComparator<T> : Comparator<Any?> {
    /**
     * Operands are read in swapped order so larger timestamps sort earlier. A null or
     * non-HttpRecord argument makes the cast throw.
     */
    override fun compare(left: Any?, right: Any?): Int {
        val firstTimestamp: Long = (right as HttpRecord).request.timestamp
        val secondTimestamp: Long = (left as HttpRecord).request.timestamp
        return compareValues(firstTimestamp, secondTimestamp)
    }
}
