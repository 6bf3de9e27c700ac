/*
 * Gson body for the push user store call. JSON keys come from the annotations, so platform is sent
 * as platforma, and phone and email default to null and are then left out by Gson's default
 * settings.
 */
package com.work.push_api.model

import com.google.gson.annotations.SerializedName

class StoreUserRequest(
    @SerializedName("platforma")
    val platform: String,
    @SerializedName("lang_id")
    val langId: Int,
    @SerializedName("fcm_token")
    val fcmToken: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("bundle_id")
    val bundleId: String,
    @SerializedName("login")
    val login: String,
    @SerializedName("currency_id")
    val currencyId: Int,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("email")
    val email: String? = null,
)
