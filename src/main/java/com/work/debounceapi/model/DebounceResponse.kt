/*
 * Gson fills these classes from a JSON reply, matching keys by their SerializedName values. Every
 * field is a nullable String that starts as null, so any key missing from the reply stays null.
 */
package com.work.debounceapi.model

import com.google.gson.annotations.SerializedName

class DebounceResponse {
    @SerializedName("debounce")
    val debounce: Debounce? = null

    @SerializedName("success")
    val success: String? = null

    @SerializedName("balance")
    val balance: String? = null

    /**
     * Nested object read from the reply's "debounce" key. Each value, flags included, is kept as
     * raw text rather than parsed.
     */
    class Debounce {
        @SerializedName("result")
        val result: String? = null

        @SerializedName("send_transactional")
        val sendTransactional: String? = null

        @SerializedName("did_you_mean")
        val didYouMean: String? = null

        @SerializedName("free_email")
        val freeEmail: String? = null

        @SerializedName("role")
        val role: String? = null

        @SerializedName("email")
        val email: String? = null

        @SerializedName("reason")
        val reason: String? = null

        @SerializedName("code")
        val code: String? = null
    }
}
