package app.utils.math

import app.drive.BetLimits
import app.match.ApiResult
import com.work.networkext.exceptions.NoResponseDataException
import java.math.BigDecimal

inline fun <T> ApiResult<T>.valueOrDefault(defaultValue: T): T = value ?: defaultValue

inline fun <T> ApiResult<T>.requireValue(): T = value ?: throw NoResponseDataException()

/** The same checks in call form, as requireValue(response) and valueOrDefault(response, default). */
@JvmName("requireValueOf")
inline fun <T> requireValue(result: ApiResult<T>): T = result.requireValue()

@JvmName("valueOrDefaultOf")
inline fun <T> valueOrDefault(result: ApiResult<T>, defaultValue: T): T = result.valueOrDefault(defaultValue)

/**
 * @param k распределяемое количество
 *
 * @param n количество исходов в коэффициентах
 *
 * @param sum
 * Сумма для распределения
 *
 * @param coefficients
 * коэффициенты исходов
 */
fun weightedShare(k: Int, n: Int, sum: BigDecimal, coefficients: ArrayList<BigDecimal>): BigDecimal {
    // Any non-positive sum or count, k above n, or a size mismatch gives zero instead of an error.
    if (sum <= BigDecimal.ZERO || n <= 0 || k <= 0 || k > n || coefficients.size != n)
        return BigDecimal.ZERO

    val combs = ArrayList<List<Int>>()
    var c = ArrayList(List(k) { it })
    combs.add(c)

    while (true) {
        var i = k - 1
        // Find the rightmost index still below its maximum, n - k + i; if there is none, the last
        // combination is done.
        while (i >= 0 && c[i] == n - 1 - (k - 1 - i))
            i--
        if (i == -1)
            break

        // Copy first, because the previous list is already stored in combs.
        c = ArrayList(c)
        c[i]++
        for (ii in i + 1 until k)
            c[ii] = c[i] + ii - i
        combs.add(c)
    }

    val s = combs.fold(BigDecimal.ZERO) { acc, comb ->
        acc + comb.fold(BigDecimal.ONE) { acc1, coef ->
            acc1 * coefficients[coef]
        }.run {
            if (this > BetLimits.defaultLimit) BetLimits.defaultLimit else this
        }
    }

    // Division keeps the scale of the summed products
    val f = s / combs.size.toBigDecimal()

    // Truncates to two decimals, so 12.349 becomes 12.34.
    return BigDecimal((sum * f * BigDecimal(100)).toBigInteger(), 2)
}
