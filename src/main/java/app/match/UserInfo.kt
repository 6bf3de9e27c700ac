/*
 * Models a user account reply parsed by Gson: names, session and token strings, currency and
 * identification fields, a list of bonus offers, an info message and identification form data. The
 * three nested types are filled only as parts of this object. Any key missing from the JSON leaves
 * its field null, so each value must be null-checked. Flags such as vip or can_watch_video arrive
 * as strings, not booleans.
 */
package app.match

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class UserInfo {

    @SerializedName("fn") val firstName: String? = null
    @SerializedName("l") val language: String? = null
    @SerializedName("session") val session: String? = null
    @SerializedName("ln") val lastName: String? = null
    @SerializedName("e") val email: String? = null
    @SerializedName("t") val token: String? = null
    @SerializedName("can_watch_video") val canWatchVideo: String? = null
    /**
     * currencyId, decimals and identStatus are Ints, while identLevel is a string; a non-numeric
     * value under an Int key fails the parse.
     */
    @SerializedName("curid") val currencyId: Int? = null
    @SerializedName("vip") val vip: String? = null
    @SerializedName("decimals") val decimals: Int? = null
    @SerializedName("a") val accountType: String? = null
    @SerializedName("disallow_payin_bet_before_ident") val disallowPayinBetBeforeIdent: String? = null
    @SerializedName("ident_level") val identLevel: String? = null
    @SerializedName("ident_status") val identStatus: Int? = null
    @SerializedName("cntr") val country: String? = null
    /**
     * A LinkedList keeps offers in JSON order; the field is null, not empty, when the key is
     * absent.
     */
    @SerializedName("bonuses") val bonuses: LinkedList<BonusOffer>? = null
    @SerializedName("email_approve") val emailApproved: String? = null
    @SerializedName("info") val info: ResultMessage? = null
    @SerializedName("bbr") val betBlockReason: String? = null
    @SerializedName("maxdrive") val maxDrive: String? = null
    @SerializedName("v1") val extraOne: String? = null
    @SerializedName("v2") val extraTwo: String? = null
    @SerializedName("v3") val extraThree: String? = null
    @SerializedName("v4") val extraFour: String? = null
    @SerializedName("rd") val redirect: String? = null
    @SerializedName("ident_form_data") val identFormData: IdentFormData? = null

    class BonusOffer {
        /**
         * Reads the JSON key "summ", not "sum".
         */
        @SerializedName("summ") val sum: String? = null
        @SerializedName("title") val title: String? = null
        @SerializedName("min_koef") val minKoef: String? = null
        @SerializedName("bonus_id") val bonusId: Int? = null
        @SerializedName("date_end") val dateEnd: String? = null
        @SerializedName("allowed_type") val allowedType: String? = null
        @SerializedName("date_add") val dateAdd: String? = null
        /**
         * min_koef_cnt is a string, unlike the integer bonus_id above.
         */
        @SerializedName("min_koef_cnt") val minKoefCount: String? = null
    }

    class IdentFormData {
        @SerializedName("iin") val iin: String? = null
        @SerializedName("name") val name: String? = null
        @SerializedName("surname") val surname: String? = null
        @SerializedName("midname") val midName: String? = null
        @SerializedName("birth") val birth: String? = null
        @SerializedName("deny_reason") val denyReason: String? = null
    }

    class ResultMessage {
        @SerializedName("type") val type: String? = null
        @SerializedName("message") val message: String? = null
    }

}
