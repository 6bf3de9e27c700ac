/*
 * Gson target for the account info reply: profile fields, currency, approval and identification
 * flags, bonuses, a nested message and saved identification form data. session, login, currencyId
 * and bonuses are var, so code may overwrite them after parsing; the rest are read-only. Flags
 * that CheckUserResponse reads as Int (pa, vip) arrive here as strings. So the same key needs
 * different handling in each class.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class InfoResponse {
    /**
     * Mutable, so a caller can replace the parsed value in place.
     */
    @SerializedName("session")
    var session: String? = null

    @SerializedName("l")
    var login: String? = null

    @SerializedName("fn")
    val name: String? = null

    @SerializedName("ln")
    val secondName: String? = null

    @SerializedName("e")
    val email: String? = null

    @SerializedName("t")
    val phone: String? = null

    @SerializedName("can_watch_video")
    val canWatchVideo: String? = null

    @SerializedName("cur")
    val currencyName: String? = null

    @SerializedName("cntr")
    val country: String? = null

    /**
     * An integer id that sits alongside the currency name string from cur.
     */
    @SerializedName("curid")
    var currencyId: Int? = null

    @SerializedName("vip")
    val isVip: String? = null

    @SerializedName("stat_pr")
    val priority: String? = null

    /**
     * Integer read from decimals. It is null when the key is absent.
     */
    @SerializedName("decimals")
    val decimals: Int? = null

    /**
     * Despite sharing key a with CheckUserResponse.smsApproving, it is read here as a string.
     */
    @SerializedName("a")
    val accountIsNotApproved: String? = null

    @SerializedName("pa")
    val phoneIsApproved: String? = null

    @SerializedName("cps")
    val cps: String? = null

    @SerializedName("ident_level")
    val identificationLevel: String? = null

    @SerializedName("ident_status")
    val identificationStatus: String? = null

    /**
     * Mutable list of bonuses. It is null, not empty, when the key is missing.
     */
    @SerializedName("bonuses")
    var bonuses: LinkedList<Bonus>? = null

    @SerializedName("fci_show")
    val fciShow: String? = null

    @SerializedName("fci_deposit")
    val fciNeedShowDepositDialog: String? = null

    @SerializedName("email_approve")
    val emailIsApproved: String? = null

    /** The car-prize draw's ticket count, sent only for an account that takes part in it. */
    @SerializedName("maxdrive")
    val maxDrive: String? = null

    /**
     * A nested object with message and type. The whole object is null if the key is absent.
     */
    @SerializedName("info")
    val info: Info? = null

    /**
     * Previously stored form values, using the same keys as IdentRequest plus deny_reason.
     */
    @SerializedName("ident_form_data")
    val identificationFormData: IdentificationFormData? = null

    class Info {
        @SerializedName("message")
        val message: String? = null

        @SerializedName("type")
        val type: String? = null
    }

    /**
     * A bonus entry; bonusId and sum are var and can be changed after parsing.
     */
    class Bonus {
        @SerializedName("bonus_id")
        var bonusId: Int? = null

        @SerializedName("title")
        val title: String? = null

        /**
         * Filled from the key summ and kept as a string.
         */
        @SerializedName("summ")
        var sum: String? = null

        @SerializedName("url")
        val url: String? = null

        /**
         * minCoef is a Float and minCoefCnt an Int. Either can be null independently.
         */
        @SerializedName("min_koef")
        val minCoef: Float? = null

        @SerializedName("min_koef_cnt")
        val minCoefCnt: Int? = null
    }

    class IdentificationFormData {
        @SerializedName("name")
        val name: String? = null

        @SerializedName("surname")
        val surname: String? = null

        @SerializedName("midname")
        val patronymic: String? = null

        @SerializedName("iin")
        val iin: String? = null

        @SerializedName("birth")
        val birth: String? = null

        @SerializedName("live_address")
        val liveAddress: String? = null

        @SerializedName("birth_address")
        val birthAddress: String? = null

        @SerializedName("doc_gov")
        val docGov: String? = null

        @SerializedName("doc_type")
        val docType: String? = null

        @SerializedName("doc_number")
        val docNumber: String? = null

        @SerializedName("doc_date")
        val docDate: String? = null

        @SerializedName("work_address")
        val workAddress: String? = null

        @SerializedName("position")
        val position: String? = null

        @SerializedName("contact_number")
        val contactNumber: String? = null

        @SerializedName("contact_info")
        val contactInfo: String? = null

        @SerializedName("phone")
        val phone: String? = null

        @SerializedName("email")
        val email: String? = null

        /**
         * Present only in this read-back form; IdentRequest has no such field to send.
         */
        @SerializedName("deny_reason")
        val denyReason: String? = null
    }
}
