/*
 * Request body carrying the login whose subscriptions are listed.
 */
package com.work.adminapi.model

import com.google.gson.annotations.SerializedName

class SubscriptionsRequest(@SerializedName("login") val login: String)
