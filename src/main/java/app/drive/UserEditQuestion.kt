/*
 * Java-serializable pair of a question and its answer, both non-null strings.
 */
package app.drive

import java.io.Serializable

data class UserEditQuestion(
	val answer: String,
	val question: String
) : Serializable
