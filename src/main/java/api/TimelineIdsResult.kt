package api

import com.google.gson.annotations.SerializedName

/** The ids of the matches that have a timeline. */
class TimelineIdsResult {
    @SerializedName("ids") val ids: List<Long>? = null
}
