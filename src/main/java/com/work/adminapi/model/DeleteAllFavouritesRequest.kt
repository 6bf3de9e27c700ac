/*
 * Request body carrying only the login whose favourites are all deleted.
 */
package com.work.adminapi.model

import com.google.gson.annotations.SerializedName

class DeleteAllFavouritesRequest(@SerializedName("login") val login: String)
