/*
 * Serializable data class that pairs a Stake with its Match. Equality is generated over both.
 */
package com.welteza.app.model

import app.drive.Match
import app.drive.Stake
import java.io.Serializable

data class OrdinarItem(val stake: Stake, val match: Match): Serializable
