package app.match

import com.google.gson.annotations.SerializedName as ApiField

class AssignedResponse {

    /**
     * assigned holds text, not a Boolean, so checks must compare string values.
     */
    @ApiField("assigned") val assigned: String? = null

}
