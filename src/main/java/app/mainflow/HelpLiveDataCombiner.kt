/*
 * Stores three integers in its fields and returns them joined by colons, so 1, 2 and 3 give
 * "1:2:3".
 */
package app.mainflow

internal class HelpLiveDataCombiner {

    private var first: Int = 0
    private var second: Int = 0
    private var third: Int = 0

    suspend operator fun invoke(first: Int, second: Int, third: Int): String {
        this.first = first
        this.second = second
        this.third = third

        return "${this.first}:${this.second}:${this.third}"
    }
}
