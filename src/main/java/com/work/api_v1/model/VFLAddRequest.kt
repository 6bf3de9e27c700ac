/*
 * Request body whose bets field holds a raw Gson JsonArray, which is serialized as given without
 * typed mapping.
 */
package com.work.api_v1.model

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

class VFLAddRequest : OlimpRequestWithLangId() {
    @SerializedName("bets") var bets : JsonArray? = null
}
