package com.welteza.app.model

import java.io.Serializable

/**
 * Coefficient moves between two emissions of a stake list; a list item passes it to its views as
 * a payload, and each stake view looks up its own apid.
 */
data class StakeChanges(val changes: List<Change>) : Serializable {

    data class Change(val apid: String, val changeDirection: ChangeDirection) : Serializable {
        /** The list items' form: a StakeChange and the stake's apid. */
        constructor(changeType: StakeChange, stakeApid: String) : this(stakeApid, ChangeDirection.valueOf(changeType.name))

        val stakeChange: StakeChange get() = StakeChange.valueOf(changeDirection.name)
    }
}
