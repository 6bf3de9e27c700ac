/*
 * Java-serializable set of editable user profile fields, all non-null strings, including passport
 * series and number.
 */
package app.drive

import java.io.Serializable

data class UserEdit(
	val email: String,
	val phone: String,
	val lastName: String,
	val firstName: String,
	val patronymic: String,
	val passportSeriesAndNumber: String
) : Serializable
