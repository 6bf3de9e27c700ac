package app.match

import com.google.gson.annotations.SerializedName as ApiField
import java.util.LinkedList

/**
 * Every field is nullable, so callers must handle a missing session, token or currencyId.
 */
class UserInfo {

    @ApiField("fn") val firstName: String? = null
    @ApiField("l") val language: String? = null
    @ApiField("session") val session: String? = null
    @ApiField("ln") val lastName: String? = null
    @ApiField("e") val email: String? = null
    @ApiField("t") val token: String? = null
    @ApiField("can_watch_video") val canWatchVideo: String? = null
    @ApiField("curid") val currencyId: Int? = null
    @ApiField("vip") val vip: String? = null
    /**
     * decimals is a nullable Int, and null stays distinct from zero.
     */
    @ApiField("decimals") val decimals: Int? = null
    @ApiField("a") val accountType: String? = null
    /**
     * Flags like this one and canWatchVideo are Strings, so compare text rather than Boolean
     * values.
     */
    @ApiField("disallow_payin_bet_before_ident") val disallowPayinBetBeforeIdent: String? = null
    @ApiField("ident_level") val identLevel: String? = null
    @ApiField("ident_status") val identStatus: Int? = null
    @ApiField("cntr") val country: String? = null
    /**
     * bonuses is a LinkedList and may be null rather than empty.
     */
    @ApiField("bonuses") val bonuses: LinkedList<BonusOffer>? = null
    @ApiField("email_approve") val emailApproved: String? = null
    /**
     * Key "info" holds a nested ResultMessage, not a plain string.
     */
    @ApiField("info") val info: ResultMessage? = null
    @ApiField("bbr") val betBlockReason: String? = null
    @ApiField("maxdrive") val maxDrive: String? = null
    /**
     * Keys "v1" to "v4" map, in order, to extraOne through extraFour.
     */
    @ApiField("v1") val extraOne: String? = null
    @ApiField("v2") val extraTwo: String? = null
    @ApiField("v3") val extraThree: String? = null
    @ApiField("v4") val extraFour: String? = null
    @ApiField("rd") val redirect: String? = null
    @ApiField("ident_form_data") val identFormData: IdentFormData? = null

    class BonusOffer {
        @ApiField("summ") val sum: String? = null
        @ApiField("title") val title: String? = null
        @ApiField("min_koef") val minKoef: String? = null
        @ApiField("bonus_id") val bonusId: Int? = null
        @ApiField("date_end") val dateEnd: String? = null
        @ApiField("allowed_type") val allowedType: String? = null
        @ApiField("date_add") val dateAdd: String? = null
        @ApiField("min_koef_cnt") val minKoefCount: String? = null
    }

    class IdentFormData {
        @ApiField("iin") val iin: String? = null
        @ApiField("name") val name: String? = null
        @ApiField("surname") val surname: String? = null
        @ApiField("midname") val midName: String? = null
        @ApiField("birth") val birth: String? = null
        @ApiField("deny_reason") val denyReason: String? = null
    }

    class ResultMessage {
        @ApiField("type") val type: String? = null
        @ApiField("message") val message: String? = null
    }

}
