/*
 * Models a list of weeks, each with its results and schedule fields, plus the current week number.
 * Because the class extends BaseResponse, Gson also fills any fields that class declares from the
 * same JSON object.
 */
package app.match

import com.google.gson.annotations.SerializedName

class WeekList : BaseResponse() {

    @SerializedName("weeks") val weeks: List<WeekInfo>? = null
    @SerializedName("currentIsoWeekNumber") val currentIsoWeekNumber: Int? = null

    class WeekInfo {
        @SerializedName("results") val results: List<WeekResult>? = null
        @SerializedName("isoWeekNumber") val isoWeekNumber: Int? = null
        @SerializedName("hasResults") val hasResults: String? = null
        @SerializedName("translationUrl") val translationUrl: String? = null
        /**
         * A Long, so the JSON must give a whole number here.
         */
        @SerializedName("translationStartUnix") val translationStartUnix: Long? = null
    }

    class WeekResult {
        @SerializedName("number") val number: String? = null
        @SerializedName("isMine") val isMine: String? = null
        @SerializedName("position") val position: Int? = null
        @SerializedName("prizeName") val prizeName: String? = null
        @SerializedName("car") val car: String? = null
    }

}
