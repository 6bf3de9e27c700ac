/*
 * Holds one page of coupons plus the totalPages and currentPage numbers; each coupon's isWin
 * arrives as a string, not a boolean.
 */
package app.match

import com.google.gson.annotations.SerializedName

class CouponList {

    @SerializedName("coupons") val coupons: List<Coupon2>? = null
    @SerializedName("totalPages") val totalPages: Int? = null
    @SerializedName("currentPage") val currentPage: Int? = null

    class Coupon2 {
        @SerializedName("isWin") val win: String? = null
        @SerializedName("number") val number: String? = null
        @SerializedName("issuedAt") val issuedAt: String? = null
    }

}
