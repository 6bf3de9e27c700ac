/*
 * Login request body carrying credential and password, plus the inherited language id.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class LoginRequest : OlimpRequestWithLangId() {

    @SerializedName("login")
    var credential: String? = null

    @SerializedName("passw")
    var password: String? = null

}
