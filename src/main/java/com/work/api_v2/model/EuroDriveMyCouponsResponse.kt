/*
 * Gson model for the paged coupon list returned by getMyCouponsByWeek and searchCoupons. Even the
 * paging counts arrive as strings. Every field is nullable with a private setter, so Gson fills
 * the fields reflectively and other code can only read them.
 */
package com.work.api_v2.model

import com.google.gson.annotations.SerializedName

class EuroDriveMyCouponsResponse {

    @SerializedName("totalCoupons")
    var totalCoupons: String? = null
        private set

    @SerializedName("currentPage")
    var currentPage: String? = null
        private set

    @SerializedName("pageSize")
    var pageSize: String? = null
        private set

    @SerializedName("totalPages")
    var totalPages: String? = null
        private set

    @SerializedName("coupons")
    var coupons: List<Coupon>? = null
        private set

    /**
     * One coupon entry; every field is an unparsed string.
     */
    class Coupon {

        @SerializedName("number")
        var number: String? = null
            private set

        @SerializedName("betNum")
        var betNum: String? = null
            private set

        @SerializedName("issuedAt")
        var issuedAt: String? = null
            private set
    }
}
