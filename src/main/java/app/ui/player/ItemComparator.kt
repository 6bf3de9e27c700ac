/*
 * Compares the second argument's rank to the first's, which gives a descending order. Any element
 * that is not a TrackItem throws on the cast.
 */
package app.ui.player

import com.welteza.app.uiCore.widget.PlayerControllerView3
import java.util.Comparator

// Orders items by descending rank.
class ItemComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o2 as PlayerControllerView3.TrackItem).track.rank, (o1 as PlayerControllerView3.TrackItem).track.rank)
}
