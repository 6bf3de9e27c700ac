package app.match

import ai.ApiField

/**
 * Same shape as SessionData: one nullable session string under key "session".
 */
class SessionToken {

    @ApiField("session") val session: String? = null

}
