/*
 * Puts sports, bare or wrapped in a filter item, into order: six ids get a fixed rank and come
 * first, and all others follow by name. Both functions hold the same id-to-rank table.
 */
package com.welteza.app.util

import com.welteza.app.model.Sport
import com.welteza.app.model.SportFilterImpl

import kotlin.Pair

object SortUtils {

    // Sports with known ids come first in a fixed order, the rest follow sorted by name
    fun specialLineSortForSport(sports: List<Sport>): List<Sport> {
        // Pairs each ranked sport with its rank, so the fixed order does not depend on input
        // order.
        val firstList = ArrayList<Pair<Int, Sport>>()
        val secondList = ArrayList<Sport>()

        sports.forEach {
            // Id 1 gets rank 1, 3 gets 2, 5 gets 3, 2 gets 4, 40 gets 5 and 10 gets 6, so input
            // ids [10, 7, 1, 3] come out as [1, 3, 10, 7].
            when (it.id) {
                1 -> {
                    firstList.add(1 to it)
                }
                2 -> {
                    firstList.add(4 to it)
                }
                3 -> {
                    firstList.add(2 to it)
                }
                5 -> {
                    firstList.add(3 to it)
                }
                10 -> {
                    firstList.add(6 to it)
                }
                40 -> {
                    firstList.add(5 to it)
                }
                else -> secondList.add(it)
            }
        }

        // sortedBy is stable, so items with the same rank or name keep their input order.
        val sorted = firstList.sortedBy { it.first }.map { it.second } + secondList.sortedBy { it.name }

        return sorted
    }

    // Sports with known ids come first in a fixed order, the rest follow sorted by name
    fun specialLineSortForSportFilterImpl(sports: List<SportFilterImpl>): List<SportFilterImpl> {
        val firstList = ArrayList<Pair<Int, SportFilterImpl>>()
        val secondList = ArrayList<SportFilterImpl>()

        sports.forEach {
            // Same id-to-rank table as above, read from the wrapped sport.
            when (it.sport.id) {
                1 -> {
                    firstList.add(1 to it)
                }
                2 -> {
                    firstList.add(4 to it)
                }
                3 -> {
                    firstList.add(2 to it)
                }
                5 -> {
                    firstList.add(3 to it)
                }
                10 -> {
                    firstList.add(6 to it)
                }
                40 -> {
                    firstList.add(5 to it)
                }
                else -> secondList.add(it)
            }
        }

        val sorted = firstList.sortedBy { it.first }.map { it.second } + secondList.sortedBy { it.sport.name }

        return sorted
    }
}
