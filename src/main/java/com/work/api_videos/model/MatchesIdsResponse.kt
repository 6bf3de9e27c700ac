/*
 * Gson-mapped reply of getVideosIds, whose data object becomes a string-keyed map of integers.
 */
package com.work.api_videos.model

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

class MatchesIdsResponse {

    @SerializedName("code")
    val code: Int? = null

    @SerializedName("data")
    val ids: LinkedTreeMap<String, Int>? = null
}
