/*
 * Sorts LinkModel items newest first by reversed createAtMs; any other element fails the cast.
 */
package app.storage

import com.welteza.app.model.LinkModel
import java.util.Comparator

class LinkCreateTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as LinkModel).createAtMs, (o1 as LinkModel).createAtMs)
    }
}
