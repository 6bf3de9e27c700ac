/*
 * Contract exposing a column count, plus a shared SPAN_COUNT constant.
 */
package app.timeline2

interface ColumnCountProvider {

    companion object CONSTANTS {
        /**
         * Equals 720, which every whole column count from one to six divides evenly.
         */
        val SPAN_COUNT: Int = 6*5*4*3*2
    }

    val columnCount: Int
}
