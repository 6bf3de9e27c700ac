package app.api

import com.google.gson.annotations.SerializedName as b_2

class ResultResponse {

    /**
     * success is nullable, so null differs from false; data is a plain String.
     */
    @b_2("success")
    val success: Boolean? = null

    @b_2("data")
    val data: String? = null
}
