/*
 * Open request body that adds a live value to the inherited language fields; because it is open,
 * it can be subclassed.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

open class SportsRequest : OlimpRequestWithLangId() {
    @SerializedName("live") var isLive: Int? = null
}
