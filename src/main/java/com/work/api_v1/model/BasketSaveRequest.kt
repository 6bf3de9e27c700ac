/*
 * Request that saves the basket, adding bet type, system type, sum and Int flags to the language
 * and time shift fields; the JSON key setbonus is written from the bonus property.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null and must be set by the caller before sending.
 */
class BasketSaveRequest : OlimpRequestWithLangIdAndTimeShift() {

    //"action5proc"
    @SerializedName("action5proc")
    var action5proc: String? = null

    //"any_handicap"
    @SerializedName("any_handicap")
    var anyHandicap: Int? = null

    //"bet_type"
    @SerializedName("bet_type")
    var betType: Int? = null

    //"setbonus"
    @SerializedName("setbonus")
    var bonus: Int? = null

    //"details"
    @SerializedName("details")
    var details: Int? = null

    //"no_clear": 1 keeps the coupon's stakes after the bet
    @SerializedName("no_clear")
    var noClear: Int? = null

    //"save_any"
    @SerializedName("save_any")
    var saveAny: Int? = null

    //"sum"
    @SerializedName("sum")
    var sum: String? = null

    //"system_type"
    @SerializedName("system_type")
    var systemType: String? = null
}
