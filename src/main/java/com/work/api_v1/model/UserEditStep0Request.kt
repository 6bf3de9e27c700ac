/*
 * Request body that carries only a step value, added to the inherited OlimpRequest fields.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class UserEditStep0Request : OlimpRequest() {
    @SerializedName("step") var step: String? = null
}
