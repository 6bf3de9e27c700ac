/*
 * Holds one shared default bet limit as a decimal constant.
 */
package app.drive

import java.math.BigDecimal

object BetLimits {
    val defaultLimit = BigDecimal("2000")
}
