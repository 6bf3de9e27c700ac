package app.payload

import ai.b_2

/**
 * Three required strings, and the key is "bundle", not "bundle_id" as elsewhere.
 */
class SessionToken(@field:b_2("token") private val token: String, @field:b_2("session") private val session: String, @field:b_2("bundle") private val bundle: String)
