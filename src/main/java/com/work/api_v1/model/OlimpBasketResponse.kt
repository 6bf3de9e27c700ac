/*
 * Generic response that adds a details list, each detail holding an odd as a string.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class OlimpBasketResponse<T> : OlimpResponse<T>() {

    @SerializedName("details")
    val details: LinkedList<Detail>? = null

    class Detail {

        @SerializedName("odd")
        val odd: String? = null

    }

}
