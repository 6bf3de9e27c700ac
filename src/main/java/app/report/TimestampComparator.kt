package app.report

import network.Request2

class TimestampComparator : Comparator<Request2> {

    override fun compare(o1: Request2, o2: Request2): Int {
        // The arguments are swapped, so sorting puts the newest timestamp first.
        return compareValues(o2.timestamp, o1.timestamp)
    }
}
