/*
 * Models a market record parsed by Gson: identifying codes and names, an optional last-result
 * object and a list of outcomes under the key "it". The nested types are filled only through the
 * parent, and any key absent from the JSON leaves its field null.
 */
package app.match

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class MarketInfo {

    /**
     * marketId and betId are Longs, so those JSON values must be numeric; most other identifiers
     * here, such as "sid" and "ci", are read as strings.
     */
    @SerializedName("id") val marketId: Long? = null
    @SerializedName("sc") val sportCode: String? = null
    @SerializedName("cc") val countryCode: String? = null
    @SerializedName("mc") val marketCode: String? = null
    @SerializedName("scd") val sportCodeName: String? = null
    @SerializedName("ccc") val countryCodeName: String? = null
    @SerializedName("t") val title: String? = null
    @SerializedName("order") val order: Int? = null
    @SerializedName("ci") val categoryId: String? = null
    @SerializedName("sid") val sportId: String? = null
    @SerializedName("specVal") val specValue: String? = null
    @SerializedName("status") val status: String? = null
    @SerializedName("sm") val sportName: String? = null
    @SerializedName("cm") val categoryName: String? = null
    @SerializedName("ms") val marketSpec: String? = null
    @SerializedName("n") val name: String? = null
    @SerializedName("b") val betId: Long? = null
    @SerializedName("c1") val customOne: String? = null
    @SerializedName("c2") val customTwo: String? = null
    @SerializedName("rid") val requestId: String? = null
    @SerializedName("lr") val lastResult: LastResult? = null
    @SerializedName("img_mt") val imageMt: String? = null
    /**
     * A LinkedList keeps outcomes in the order the JSON array lists them; the field is null, not
     * empty, when "it" is missing.
     */
    @SerializedName("it") val outcomes: LinkedList<Outcome>? = null

    class LastResult {
        @SerializedName("t") val time: String? = null
        @SerializedName("cN1") val competitorOne: String? = null
        @SerializedName("cN2") val competitorTwo: String? = null
    }

    /**
     * Every outcome field arrives as a string, including index and priority, so the caller must
     * convert before any numeric comparison.
     */
    class Outcome {
        @SerializedName("apid") val apId: String? = null
        @SerializedName("v") val variant: String? = null
        @SerializedName("n") val name: String? = null
        @SerializedName("id") val outcomeId: String? = null
        @SerializedName("ma") val margin: String? = null
        @SerializedName("i") val index: String? = null
        @SerializedName("mg_id") val marketGroupId: String? = null
        @SerializedName("sh") val shown: String? = null
        @SerializedName("p") val priority: String? = null
    }

}
