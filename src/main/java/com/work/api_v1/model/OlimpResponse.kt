/*
 * Generic envelope that holds the payload under data, with error details either at top level or
 * inside a nested error object.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

open class OlimpResponse<T> {

    @SerializedName("data")
    val data: T? = null

    @SerializedName("err_code")
    val errorCode: Int? = null

    @SerializedName("err_desc")
    val errorDescription: String? = null

    /**
     * Parsed independently of the top-level err fields, so an error code may sit in either place.
     */
    @SerializedName("error")
    val error: Error? = null

    class Error {

        @SerializedName("err_code")
        val errorCode: Int? = null

        @SerializedName("err_desc")
        val errorDescription: String? = null

    }

}
