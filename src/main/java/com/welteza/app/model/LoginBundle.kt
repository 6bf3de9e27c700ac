/*
 * Serializable pairing of a user with a flag and text for a toast.
 */
package com.welteza.app.model

import java.io.Serializable

data class LoginBundle(val user: User, val needShowToast: Boolean, val toastMessage: String): Serializable
