package app.api

import com.google.gson.annotations.SerializedName as b_2

class ResultMessageResponse {

    /**
     * Same shape as ResultResponse: a nullable success flag and a String data.
     */
    @b_2("success")
    val success: Boolean? = null

    @b_2("data")
    val data: String? = null
}
