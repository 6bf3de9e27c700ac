package app.drive

import java.io.Serializable

/** A language the server offers: its server id and its name. */
data class Language2(
    val id: Int,
    val name: String,
) : Serializable
