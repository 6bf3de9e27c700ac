/*
 * Lets a bet report the id of the bonus it is tied to.
 */
package com.welteza.app.model

interface BonusBet {
    fun bonusId(): Int
}
