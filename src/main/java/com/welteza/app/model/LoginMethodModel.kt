/*
 * A serializable pair of phone and credential strings, with value equality from the data class.
 */
package com.welteza.app.model

import java.io.Serializable

data class LoginMethodModel(val phone: String, val credential: String) : Serializable
