package app.match

import ai.ApiField

/**
 * Mirrors SessionToken field for field, with a single "session" key.
 */
class SessionData {

    @ApiField("session") val session: String? = null

}
