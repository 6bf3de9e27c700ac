/*
 * Holds the single "assigned" string from a JSON reply, or null when the key is missing.
 */
package app.match

import com.google.gson.annotations.SerializedName

class AssignedResponse {

    @SerializedName("assigned") val assigned: String? = null

}
