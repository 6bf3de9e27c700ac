/*
 * Request body naming the login and the match to remove.
 */
package com.work.adminapi.model

import com.google.gson.annotations.SerializedName

class UnsubscribeFromFavouriteRequest(
    @SerializedName("login") val login: String,
    @SerializedName("match_id") val matchId: Long
)
