/*
 * Holds the user-edit form data: each contact or identity value is paired with a flag telling
 * whether that field may be changed, and the whole bundle implements java.io.Serializable.
 */
package com.welteza.app.model

import java.io.Serializable

data class UserEditBundle(
    val email: String,
    val emailEditable: Boolean,
    val phone: String,
    val phoneEditable: Boolean,
    val lastName: String,
    val lastNameEditable: Boolean,
    val firstName: String,
    val firstNameEditable: Boolean,
    val patronymic: String,
    val patronymicEditable: Boolean,
    val passportSeriesAndNumber: String,
    val passportSeriesAndNumberEditable: Boolean,
) : Serializable
