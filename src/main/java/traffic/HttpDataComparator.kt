package traffic

import http.logging.HttpData
import java.util.Comparator

// Orders records by request timestamp, newest first
class HttpDataComparator<T> : Comparator<Any?> {
    /**
     * Operands are read in swapped order so larger timestamps sort earlier. A null or
     * non-HttpData argument makes the cast throw.
     */
    override fun compare(left: Any?, right: Any?): Int {
        val firstTimestamp: Long = (right as HttpData).request.timestamp
        val secondTimestamp: Long = (left as HttpData).request.timestamp
        return compareValues(firstTimestamp, secondTimestamp)
    }
}
