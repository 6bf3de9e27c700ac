/*
 * Orders events newest first by comparing timestamps with arguments swapped.
 */
package app.report

import network.EventModel

class TimestampComparator : Comparator<EventModel> {

    override fun compare(o1: EventModel, o2: EventModel): Int {
        return compareValues(o2.timestamp, o1.timestamp)
    }
}
