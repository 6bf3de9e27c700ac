/*
 * Orders Int keys by the value findSportUIModelPosition returns for each, comparing the two
 * results with compareValues.
 */
package app.favourites.presenter

import com.welteza.app.model.findSportUIModelPosition

class SportPositionComparator : Comparator<Int> {

    override fun compare(o1: Int, o2: Int): Int {
        val firstPosition = o1.findSportUIModelPosition()
        val secondPosition = o2.findSportUIModelPosition()

        return compareValues(firstPosition, secondPosition)
    }
}
