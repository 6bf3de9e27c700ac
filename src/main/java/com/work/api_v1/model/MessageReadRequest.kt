/*
 * Body naming one message by its numeric id, serialized under "id".
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class MessageReadRequest : OlimpRequestWithLangId() {
    @SerializedName("id")
    var id: Long? = null
}
