package app.match

import ai.ApiField

class AssignedResponse {

    /**
     * assigned holds text, not a Boolean, so checks must compare string values.
     */
    @ApiField("assigned") val assigned: String? = null

}
