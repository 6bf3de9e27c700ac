package app.api

import ai.b_2

class SectionsPayload {

    /**
     * A single String rather than a list.
     */
    @b_2("sections")
    val sections: String? = null
}
