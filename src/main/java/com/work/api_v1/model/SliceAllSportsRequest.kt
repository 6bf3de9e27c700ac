/*
 * Immutable Gson request body whose four values must all be given at construction, unlike the
 * null-defaulted request models beside it.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class SliceAllSportsRequest(
        @SerializedName("live") val isLive: Int,
        @SerializedName("time_shift") val timeShift: Int,
        @SerializedName("lang_id") val languageId: Int,
        @SerializedName("platforma") val platforma: String
)
