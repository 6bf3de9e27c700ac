package com.welteza.app.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Расчет возможного выигрыша из ставки. Высчитывается путем перебора всех возможных
 * исходов ставки и вычисления среднего коэффициента по ним.
 * Возможные исходы ставки составляются с помощью нахождения комбинаций из n по k.
 * Выходной результат ставки высчитывается из произведения суммы ставки и среднего коэффициента.
 */
fun systemMaxWin(sum: BigDecimal, n: Int, k: Int, coefficients: List<BigDecimal>): BigDecimal {
    // Invalid input returns zero rather than throwing, and these guards ensure 1 <= k <= n, which
    // allCombinations needs.
    if (sum <= BigDecimal.ZERO) return BigDecimal.ZERO
    if (n <= 0 || k <= 0) return BigDecimal.ZERO
    if (k > n) return BigDecimal.ZERO
    if (coefficients.size != n) return BigDecimal.ZERO// coefficients count must be equal to n

    val combinations = allCombinations(k, n)
    // The average is rounded to this sum's scale, so the coefficients' scale sets its precision.
    // With 2.00, 3.00, 4.00 and k = 2, the products 6, 8 and 12 average 8.6667, and a sum of 10
    // yields 86.66 after truncation.
    var systemMaxRatio = BigDecimal.ZERO
    val maxSystemBetCoefficient = BigDecimal(2000)

    for (combination in combinations) {
        var coefficient = BigDecimal.ONE
        for (i in combination) { // Calculating on the fly bet coefficient for the
            // combination. Multiply it by each selected coefficient
            coefficient = coefficient.multiply(coefficients[i])
        }
        if (coefficient.compareTo(maxSystemBetCoefficient) > 0) {
            coefficient = maxSystemBetCoefficient
        }
        systemMaxRatio = systemMaxRatio.add(coefficient) // Find sum of all combinations coefficients
    }

    // Calculate average max coefficient and multiply bet sum by it, truncating to hundredths
    return BigDecimal(
        sum.multiply(systemMaxRatio.divide(combinations.size.toBigDecimal(), RoundingMode.HALF_EVEN))
            .multiply(BigDecimal(100)).toBigInteger(), 2
    )
}

/**
 * Находит все возможны комбинации из n по k
 */
private fun allCombinations(k: Int, n: Int): MutableList<MutableList<Int>> {
    val result = mutableListOf<MutableList<Int>>()
    // Создание первой комбинации
    var tempCombination: MutableList<Int> = mutableListOf()
    // Combinations come in lexicographic order starting at 0..k-1; position t can reach at most n
    // - k + t.
    for (i in 0 until k) tempCombination.add(i)
    result.add(tempCombination)
    while (true) {
        // Поиск элемента для сдвига
        var t = k - 1
        while (t != 0 && tempCombination[t] == n - k + t) t--
        if (t == 0 && tempCombination[t] == n - k + t) break

        // Сдвиг найденного элемента и последующих за ним на 1
        tempCombination = tempCombination.mapIndexed { index, it ->
            if (index < t) {
                it
            } else {
                // From t on, values become consecutive after the increment. For n = 4, k = 2: 01
                // 02 03 12 13 23.
                tempCombination[t] + 1 + (index - t)
            }
        }.toMutableList()
        // A new list is added each time so that entries already in result stay unchanged.
        result.add(tempCombination)
    }

    return result
}
