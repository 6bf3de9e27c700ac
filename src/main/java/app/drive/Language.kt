/*
 * Pairs a language id with its name as a Java-serializable value object.
 */
package app.drive

import java.io.Serializable

data class Language(
    val id: Int,
    val name: String
) : Serializable
