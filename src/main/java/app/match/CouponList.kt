package app.match

import com.google.gson.annotations.SerializedName as ApiField

class CouponList {

    @ApiField("coupons") val coupons: List<Coupon2>? = null
    @ApiField("totalPages") val totalPages: Int? = null
    @ApiField("currentPage") val currentPage: Int? = null

    class Coupon2 {
        /**
         * Key "isWin" maps to property win and is a String, not a Boolean.
         */
        @ApiField("isWin") val win: String? = null
        @ApiField("number") val number: String? = null
        @ApiField("issuedAt") val issuedAt: String? = null
    }

}
