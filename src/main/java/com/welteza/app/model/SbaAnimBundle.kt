/*
 * Serializable bundle pairing a bonus chest with top and left integer values.
 */
package com.welteza.app.model

import java.io.Serializable

data class SbaAnimBundle(
    val top: Int,
    val left: Int,
    val sbaBonusChest: SbaBonusChest,
) : Serializable
