package app.payload

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same single "login" field and key as UserLogin.
 */
class LoginRequest(@field:b_2("login") private val login: String)
