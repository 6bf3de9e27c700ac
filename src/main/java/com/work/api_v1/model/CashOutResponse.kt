/*
 * Cash-out reply whose msg key is read into message.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class CashOutResponse {
    //msg
    @SerializedName("msg")
    val message: String? = null
}
