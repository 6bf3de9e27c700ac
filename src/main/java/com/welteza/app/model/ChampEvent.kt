/*
 * Serializable holder of the sport id, sport name, championship id and a LineType.
 */
package com.welteza.app.model

import java.io.Serializable

class ChampEvent(val sportId: Int, val sportName: String, val champId: Long, val lineType: LineType) : Serializable
