package app.timeline2

interface ColumnCountProvider {

    companion object Constants {
        /**
         * Equals 720, which every whole number from 1 to 6 divides evenly.
         */
        val SIX_FACTORIAL: Int = 6*5*4*3*2
    }

    fun getColumnCount(): Int
}
