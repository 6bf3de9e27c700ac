/*
 * Read-only Gson target for a user check reply. The short keys pa, vip and a fill longer property
 * names, and a key missing from the reply leaves its property null. Here pa and a arrive as Int,
 * while InfoResponse reads the same keys as String.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class CheckUserResponse {
    @SerializedName("pa")
    val phoneIsApproved: Int? = null

    @SerializedName("vip")
    val isVip: Int? = null

    @SerializedName("a")
    val smsApproving: Int? = null

    @SerializedName("info")
    val info: String? = null

    @SerializedName("tel_num")
    val phoneNumber: Long? = null

    @SerializedName("cps")
    val cupisId: String? = null

    @SerializedName("userlogin")
    val userLogin: String? = null
}
