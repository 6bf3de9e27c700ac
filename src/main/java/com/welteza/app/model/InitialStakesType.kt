/*
 * A sealed, serializable choice between Unknown and Line, Live or Results, each of the latter
 * carrying a sport id.
 */
package com.welteza.app.model

import java.io.Serializable

sealed class InitialStakesType : Serializable {
    object Unknown : InitialStakesType()
    data class Line(val sportId: Int) : InitialStakesType()
    data class Live(val sportId: Int) : InitialStakesType()
    data class Results(val sportId: Int) : InitialStakesType()
}
