package app.drive

import java.io.Serializable

/**
 * A player named in a timeline event; role says what they did in it, null when the event names
 * no role.
 */
data class Player(
    val id: String,
    val name: String,
    val role: Role?,
) : Serializable {

    enum class Role {
        SCORER,
        SUBSTITUTED_IN,
        SUBSTITUTED_OUT,
    }
}
