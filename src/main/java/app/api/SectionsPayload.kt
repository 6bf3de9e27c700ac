package app.api

import com.google.gson.annotations.SerializedName as b_2

class SectionsPayload {

    /**
     * A single String rather than a list.
     */
    @b_2("sections")
    val sections: String? = null
}
